/*
 * Covers the saved recordings from three sides: the list screen, the file viewer fragment and the
 * player screen. saveRecordings writes the rows straight into the Room database, under /rec paths
 * that hold no file. For that reason the player test registers media info for its path with the
 * shadow media player before the screen starts. rowsOf and waitFor carry the lists over the time
 * their adapter may still be filled in the background.
 */
package sound.recorder.widget

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.FileViewerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import res.DrawableIds
import res.ViewIds
import sound.recorder.widget.ui.activity.ListMusicActivity
import sound.recorder.widget.ui.activity.PlayerActivityWidget
import java.io.IOException

/** The saved recordings: their list screens, the player and the playback dialog. */
@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Waits until the adapter is set, then measures and lays the list out in a 1000 by 1000 box.
     * Without a layout a RecyclerView creates no child views, and getChildAt would return null.
     */
    private fun rowsOf(list: RecyclerView): RecyclerView {
        waitFor { list.adapter != null }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list
    }

    @Test
    fun listShowsTheRowsNewestFirstAndATapOpensThePlayer() {
        // second is saved after first, so the list must put it on top.
        saveRecordings("first", "second")
        val activity = Robolectric.buildActivity(ListMusicActivity::class.java).setup().get()
        val list = rowsOf(activity.findViewById(ViewIds.recyclerView))
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("second", row.findViewById<TextView>(ViewIds.recordName).text)
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivityWidget::class.java.name, started.component!!.className)
        // The player receives the row's path and name as the filepath and filename extras.
        assertEquals("/rec/second.mp3", started.getStringExtra("filepath"))
        assertEquals("second", started.getStringExtra("filename"))
    }

    @Test
    fun fileViewerShowsTheRowsAndCloses() {
        saveRecordings("only")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewer = FileViewerFragment()
        // commitNow attaches the fragment at once, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()
        assertEquals(1, rowsOf(viewer.requireView().findViewById(ViewIds.recyclerView)).adapter!!.itemCount)
        viewer.close()
        idle()
        // close must remove the viewer from the content container, not merely hide it.
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun playerPlaysPausesSkipsSeeksAndChangesSpeed() {
        // MediaInfo(10_000, 0) gives the path a 10 s length and no preparation delay, so the
        // player can prepare and start at once. The seek bar's max later matches this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/rec/a.mp3")), ShadowMediaPlayer.MediaInfo(10_000, 0))
        lateinit var player: ShadowMediaPlayer
        // The listener keeps the shadow of the player the screen creates, so its state and
        // position can be read.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val intent = Intent(app, PlayerActivityWidget::class.java).putExtra("filepath", "/rec/a.mp3").putExtra("filename", "a")
        val screen = Robolectric.buildActivity(PlayerActivityWidget::class.java, intent).setup()
        val activity = screen.get()
        val play = activity.findViewById<View>(ViewIds.playerThirdImage)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // The play image shows a pause icon while playing and a play icon while paused.
        assertEquals(DrawableIds.ic_pause, shadowOf(play.background).createdFromResId)
        play.performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        assertEquals(DrawableIds.ic_play, shadowOf(play.background).createdFromResId)

        val at = player.currentPositionRaw
        // The second image skips forward 1000 ms and the first skips back 1000 ms, both from the
        // paused position.
        activity.findViewById<View>(ViewIds.playerSecondImage).performClick()
        idle()
        assertEquals(at + 1000, player.currentPositionRaw)
        activity.findViewById<View>(ViewIds.playerFirstImage).performClick()
        idle()
        assertEquals(at, player.currentPositionRaw)
        val seekBar = activity.findViewById<SeekBar>(ViewIds.seekBar)
        assertEquals(10_000, seekBar.max)
        // Calling the listener with fromUser true acts as a user's drag, and the player seeks to
        // 4000 ms.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 4000, true)
        idle()
        assertEquals(4000, player.currentPositionRaw)

        val chip = activity.findViewById<TextView>(ViewIds.chip)
        chip.performClick()
        // One tap sets the speed chip to x 1.5.
        assertEquals("x 1.5", chip.text.toString())

        play.performClick() // playing again, the screen goes without a back press, as on rotation
        screen.pause().stop().destroy()
        // END means the player was released when the screen was destroyed.
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun playerWithoutAPathOrWithAnUnreadableFileSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(PlayerActivityWidget::class.java).setup().get()
        // With no filepath extra, the screen shows a toast and finishes.
        assertEquals("Audio not found", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)

        // addException makes opening this path throw. The screen shows the exception's message as
        // its toast before finishing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse("/rec/gone.mp3")), IOException("cannot open"))
        val intent = Intent(app, PlayerActivityWidget::class.java).putExtra("filepath", "/rec/gone.mp3").putExtra("filename", "gone")
        val broken = Robolectric.buildActivity(PlayerActivityWidget::class.java, intent).setup().get()
        assertEquals("cannot open", ShadowToast.getTextOfLatestToast())
        assertTrue(broken.isFinishing)
    }
}

/** Runs the main looper until [done], while background threads do their part. */
fun waitFor(done: () -> Boolean) {
    // Gives up after 5000 ms: check throws IllegalStateException with "timed out" once the loop
    // runs past that deadline.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Each round runs the main looper first, so work posted back from other threads is handled
        // before done is asked.
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The 10 ms pause gives the other threads time to move on between rounds.
        Thread.sleep(10)
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
