/*
 * Drives the settings sheet on the harmonica screen row by row and checks where each choice ends
 * up. Each step opens the sheet through openWith and clicks a row or sets a view. It then reads
 * back the intent the activity started, the sheet's views or the stored preferences. The last part
 * dismisses and reopens the sheet, so the checkbox and seek bar must be rebuilt from what was
 * stored.
 */
package app.media.sheet

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.ViewIds
import virtual.harmonica.instrument.R

@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {
    private val activity = harmonicaScreen()

    @Test
    fun rowsRateToggleAndStoreTheVolume() {
        var sheet = activity.openWith<SettingsSheet>(R.id.settingsButton)
        sheet.requireView().findViewById<View>(ViewIds.seekBarFirstLayout).performClick()
        // Runs the main looper so the started activity and the dismissal both land before they are
        // checked.
        idle()
        assertEquals("market://details?id=virtual.harmonica.instrument",
            shadowOf(activity).nextStartedActivity.dataString)
        // A tap on the first row both opens the market link and closes the sheet.
        assertFalse(sheet.isAdded)

        sheet = activity.openWith<SettingsSheet>(R.id.settingsButton)
        var checkBox = sheet.requireView().findViewById<CheckBox>(ViewIds.checkBox)
        // The switch starts off: this tap on the row turns it on, and the checkbox and the stored
        // setting must agree.
        sheet.requireView().findViewById<View>(ViewIds.seekBarSecondLayout).performClick()
        assertTrue(checkBox.isChecked && uc.AppSettings(activity).isSwitchOn())
        checkBox.performClick()
        assertFalse(uc.AppSettings(activity).isSwitchOn())
        // Turning it back on here is what the reopened sheet later shows as checked.
        sheet.requireView().findViewById<View>(ViewIds.seekBarSecondLayout).performClick()
        // Setting progress in code still fires the seek bar's change listener, which stores the
        // value under "volume".
        sheet.requireView().findViewById<SeekBar>(ViewIds.seekBar).progress = 42
        assertEquals(42, util.AppSettings(activity).getSharedPreferences().getInt("volume", -1))

        val image = sheet.requireView().findViewById<View>(ViewIds.seekBarImage)
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, the colour before any background colour is
        // stored.
        assertEquals(-1, (image.background as ColorDrawable).color)
        uc.AppSettings(activity).getPreferences().edit().putInt("backgroundColor", 0xFF336699.toInt()).apply()
        // The image changes with no further call, so the open sheet follows the preference as it
        // changes.
        idle()
        assertEquals(0xFF336699.toInt(), (image.background as ColorDrawable).color)

        sheet.dismiss()
        idle()
        sheet = activity.openWith<SettingsSheet>(R.id.settingsButton)
        checkBox = sheet.requireView().findViewById(ViewIds.checkBox)
        assertTrue(checkBox.isChecked)
        // 42 comes back from the stored volume, not from the dismissed sheet's views.
        assertEquals(42, sheet.requireView().findViewById<SeekBar>(ViewIds.seekBar).progress)
    }
}
