/*
 * Exercises the song list player opened with the same five-song list HomeActivity passes. Each
 * song's URL is registered before the test with its own length, so the seek bar's maximum shows
 * which song loaded. startAndTap opens the screen, checks the list and taps one row. After that
 * the test moves the main looper's clock with idle(ms), which drives playback and seek bar
 * progress. It then checks which buttons show, what the seek bar reads and what the player's state
 * is across pause, completion, seeking, speed changes, recreation and back.
 */
package virtual.harmonica.instrument

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.SongEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The song list player, started with the list HomeActivity passes, and its play/pause/stop rules. */
@RunWith(RobolectricTestRunner::class)
class ListSongActivityTest {
    private val raws = intArrayOf(R.raw.harmonica_1, R.raw.harmonica_2, R.raw.harmonica_3, R.raw.harmonica_4, R.raw.harmonica_5)
    private fun url(n: Int) = "android.resource://virtual.harmonica.instrument/raw/harmonica_$n"
    /**
     * Song n lasts 3000 + 100n ms, for example song 3 lasts 3300, so no two songs have the same
     * length.
     */
    private fun duration(n: Int) = 3000 + n * 100

    private lateinit var controller: ActivityController<ListSongActivity>
    private lateinit var activity: ListSongActivity

    @Before
    fun registerSongs() {
        val context = RuntimeEnvironment.getApplication()
        for (n in 1..5) {
            // Registering the media info lets the player set each URL as its source, with no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(context, Uri.parse(url(n))), ShadowMediaPlayer.MediaInfo(duration(n), 0))
        }
    }

    /** Opens the screen as the home screen's song list button does and taps song [n]. */
    private fun startAndTap(n: Int) {
        val songs = ArrayList<SongEntry>()
        for (i in 1..5) {
            // raws is zero-based, so song i takes raws[i - 1].
            songs.add(SongEntry().apply { title = "Harmonica Instrument $i"; url = url(i); resourceId = raws[i - 1] })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ListSongActivity::class.java).putExtra("song", songs)
        controller = Robolectric.buildActivity(ListSongActivity::class.java, intent).setup()
        activity = controller.get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(5, list.adapter!!.itemCount)
        // The view holder exists only after layout, which setup and the idle above have done.
        val row = list.findViewHolderForAdapterPosition(n - 1)!!.itemView
        assertEquals("Harmonica Instrument $n", (row as TextView).text.toString())
        row.performClick()
    }

    /**
     * With ms = 0, only the tasks already due run; a longer span also moves the clock that
     * playback position follows.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun button(id: Int) = activity.findViewById<Button>(id)
    private val seekBar get() = activity.findViewById<SeekBar>(R.id.seekBar)
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun tappingASongPlaysIt() {
        startAndTap(3)
        assertEquals("Harmonica Instrument 3", activity.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(duration(3), seekBar.max)
        assertTrue(shown(R.id.pauseButton) && !shown(R.id.playButton) && shown(R.id.visualizer) && shown(R.id.speedButton))
        idle(500)
        // Anything from 300 to 500 passes, so the bar may lag the player by up to 200 ms.
        assertTrue(seekBar.progress in 300..500)
    }

    @Test
    fun pauseHoldsThePositionAndPlayResumes() {
        startAndTap(1)
        idle(500)
        button(R.id.pauseButton).performClick()
        // Pausing hides the speed button and visualiser as well as swapping play and pause.
        assertTrue(shown(R.id.playButton) && !shown(R.id.pauseButton) && !shown(R.id.speedButton) && !shown(R.id.visualizer))
        val held = seekBar.progress
        idle(1000)
        // A whole second passes, yet the bar must not move while paused.
        assertEquals(held, seekBar.progress)
        button(R.id.playButton).performClick()
        assertTrue(shown(R.id.pauseButton) && shown(R.id.visualizer))
        idle(500)
        assertTrue(seekBar.progress > held)
    }

    @Test
    fun completionStopsAndPlayReplaysTheSong() {
        // With EMULATE, a call made in the wrong player state acts as it would on a device,
        // instead of passing silently.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        startAndTap(2)
        // Waiting 200 ms past song 2's 3200 ms length lets completion happen.
        idle(duration(2) + 200L)
        assertEquals(0, seekBar.progress)
        assertTrue(shown(R.id.playButton) && !shown(R.id.pauseButton))
        // The drag goes to 1000 while stopped; if it had sought, the bar would read at least 1000
        // after the replay below, not 1 to 500.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 1000, true) // a drag seeks nothing
        button(R.id.playButton).performClick()
        assertTrue(shown(R.id.pauseButton))
        assertEquals("Harmonica Instrument 2", activity.findViewById<TextView>(R.id.titleText).text.toString())
        idle(300)
        // The replay starts from the beginning, so after 300 ms the bar is small but above zero.
        assertTrue(seekBar.progress in 1..500)
    }

    @Test
    fun recreatingTheScreenReleasesThePlayer() {
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
        startAndTap(1)
        controller.recreate()
        // END is the state a player reaches once released, so recreation must release the old
        // screen's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun forwardAndBackwardMoveOneSecond() {
        startAndTap(4)
        // Two forwards and one backward give 0 + 1000 + 1000 − 1000 = 1000. Each idle runs with no
        // clock time passing, so the result is exact.
        for (id in intArrayOf(R.id.forwardButton, R.id.forwardButton, R.id.backwardButton)) {
            button(id).performClick()
            idle()
        }
        assertEquals(1000, seekBar.progress)
        idle(100)
        // After 100 ms of play from 1000, the bar may read from 1000 to 1100.
        assertTrue(seekBar.progress in 1000..1100)
    }

    @Test
    fun speedCyclesThroughItsFourValues() {
        startAndTap(5)
        val labels = (1..4).map { button(R.id.speedButton).performClick(); button(R.id.speedButton).text.toString() }
        // Starting from 1.0, four taps go 1.5, 2.0, 0.5 and then back to 1.0.
        assertEquals(listOf("x 1.5", "x 2.0", "x 0.5", "x 1.0"), labels)
    }

    @Test
    fun backReturnsOkWithNoError() {
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        startAndTap(1)
        activity.onBackPressed()
        // Pausing and stopping after back runs the teardown that could touch the player in a wrong
        // state, which EMULATE would turn into an error.
        controller.pause().stop()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // No toast means no error was reported on the way out.
        assertNull(ShadowToast.getLatestToast())
    }
}
