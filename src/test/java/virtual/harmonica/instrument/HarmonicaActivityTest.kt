/*
 * Exercises the harmonica screen started directly, as the home screen's button starts it. One test
 * touches a key and checks the reported key and the player that sound creates. Another picks a
 * colour from the dialog and checks that it tints the harmonica, is saved, and is applied again on
 * a fresh start. The rest check that the background colour preference recolours the screen, also
 * after a pause and resume, and that the recorder fragment is hosted and visible.
 */
package virtual.harmonica.instrument

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentVertical
import virtual.harmonica.instrument.keyBoard.PianoKeyBoard
import zc.PianoKey

/** The harmonica screen as the home screen's button starts it. */
@RunWith(RobolectricTestRunner::class)
class HarmonicaActivityTest {
    private fun start() = Robolectric.buildActivity(HarmonicaActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The tint is read as the colour filter on the harmonica frame's background drawable.
     */
    private fun tint(activity: HarmonicaActivity) =
        activity.findViewById<FrameLayout>(R.id.harmonicaLayout).background.colorFilter

    @Test
    fun touchingAKeyPlaysItsNoteAndReportsIt() {
        // Every data source gets a 500 ms length and no preparation delay, so any note sound loads
        // and can start at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        var player: MediaPlayer? = null
        // The listener keeps the last player created, which here is the one the touched key made.
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
        val keyBoard = start().findViewById<PianoKeyBoard>(R.id.keyBoard)
        var reported: PianoKey? = null
        keyBoard.setKeyListener { reported = it }

        // The existing comment implies ten equal keys, so the third spans 20% to 30% of the width;
        // with a width of 1000 this gives x = 250.
        val x = keyBoard.width * 2.5f / 10 // the middle of the third key
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent, at half the height, so the note is expected to start on the
        // touch itself.
        keyBoard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, keyBoard.height / 2f, 0))

        assertEquals(3, reported!!.hole)
        assertEquals(R.raw.key_3, reported!!.sound)
        assertEquals(R.raw.key_3, shadowOf(player).sourceResId)
        // STARTED means the player was told to play and not just prepared.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
    }

    @Test
    fun pickedColourTintsTheHarmonicaAndIsRestored() {
        val activity = start()
        // Before any pick, the frame carries this default colour with SRC_IN.
        assertEquals(PorterDuffColorFilter(-8227049, PorterDuff.Mode.SRC_IN), tint(activity))

        activity.findViewById<View>(R.id.chooseColorButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Choose Color", dialog.findViewById<TextView>(R.id.title_text).text.toString())
        // The fourth row is picked, and the colour compared below is entry 3 of default_colors, so
        // the list is taken to follow that array's order.
        dialog.findViewById<RecyclerView>(R.id.color_list).getChildAt(3).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()

        val picked = activity.resources.obtainTypedArray(R.array.default_colors).getColor(3, 0)
        val filter = PorterDuffColorFilter(picked, PorterDuff.Mode.SRC_IN)
        // PorterDuffColorFilter compares by colour and mode, so a new filter can be checked
        // against the one in use.
        assertEquals(filter, tint(activity))
        assertEquals(picked, activity.getSharedPreferences("color_pick", Context.MODE_PRIVATE).getInt("color", 0))
        // A new activity with no pick of its own must show the saved colour, which is how the
        // colour is shown to persist.
        assertEquals(filter, tint(start()))
    }

    @Test
    fun backgroundColourSettingRecoloursTheScreen() {
        // The controller is kept so the test can pause and resume this same activity.
        val controller = Robolectric.buildActivity(HarmonicaActivity::class.java).setup()
        val activity = controller.get()
        val prefs = uc.AppSettings(activity).getPreferences()
        // Writing the preference, then idling, lets the screen react without any other call from
        // the test.
        prefs.edit().putInt("backgroundColor", Color.BLUE).apply()
        shadowOf(Looper.getMainLooper()).idle()
        val background = activity.findViewById<LinearLayout>(R.id.backgroundLayout).background
        assertNotNull(background)
        assertEquals(Color.BLUE, (background as ColorDrawable).color)
        controller.pause() // set on another screen meanwhile, shown on return
        prefs.edit().putInt("backgroundColor", Color.GREEN).apply()
        controller.resume()
        // Green must show after resume, though it was written while the screen was paused.
        assertEquals(Color.GREEN, (activity.findViewById<LinearLayout>(R.id.backgroundLayout).background as ColorDrawable).color)
    }

    @Test
    fun theScreenHostsTheRecorderWidget() {
        val activity = start()
        val widget = activity.supportFragmentManager.findFragmentById(R.id.recorderWidget)
        assertTrue(widget is VoiceRecordFragmentVertical)
        // isShown also needs every ancestor to be visible, so this checks that the fragment's view
        // is really on screen.
        assertTrue(widget!!.requireView().findViewById<View>(R.id.recordButton).isShown)
    }
}
