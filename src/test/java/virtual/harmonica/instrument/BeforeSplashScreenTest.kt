/*
 * Drives the launcher activity through its version check on Remote Config's "data_json" entry.
 * Each test points the system property "remoteconfig.file" at a temporary JSON file, or clears it
 * so the fetch fails. The launcher then starts with the package's launch intent, and the main
 * looper is drained. Assertions then read where the launcher went, either HomeActivity or a
 * dialog, and what the dialog's buttons do. The property is global, so it is saved when the test
 * instance is built and restored after every test.
 */
package virtual.harmonica.instrument

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher: its message and the version check on Remote Config's "data_json". */
@RunWith(RobolectricTestRunner::class)
class BeforeSplashScreenTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * JUnit builds a new instance for each test, so this holds the value from before that test.
     */
    private val saved: String? = System.getProperty("remoteconfig.file")

    @After
    fun restoreProperty() {
        // System.setProperty rejects a null value, so an unset property has to be cleared instead.
        if (saved == null) System.clearProperty("remoteconfig.file") else System.setProperty("remoteconfig.file", saved)
    }

    /** Starts the app through its launcher intent with data_json = [value]; null: no config file, the fetch fails. */
    private fun start(value: String?): Activity {
        if (value == null) {
            System.clearProperty("remoteconfig.file")
        } else {
            // The value is put into the JSON as a string, so malformed text such as "{not json"
            // still makes a well-formed file.
            val file = folder.newFile()
            file.writeText(JSONObject().put("data_json", value).toString())
            System.setProperty("remoteconfig.file", file.path)
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(BeforeSplashScreen::class.java, intent).setup().get()
        // Draining the main looper runs the posted fetch result and any navigation or dialog
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The result is the JSON text that start writes as data_json, for example config(29, force =
     * true) gives versionCode 29 with forceUpdate true and the other two flags at their defaults.
     */
    private fun config(code: Int, force: Boolean = false, maintenance: Boolean = false, enabled: Boolean = true) =
        """{"versionCode":$code,"forceUpdate":$force,"maintenance":$maintenance,"enabled":$enabled}"""

    /**
     * Finishing alone is not enough, because the maintenance exit also finishes; the next started
     * activity must also be HomeActivity.
     */
    private fun wentHome(activity: Activity) = activity.isFinishing &&
        shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name

    /**
     * The most recently shown dialog is searched, so these lookups belong to the dialog the last
     * start opened.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun startShowsTheVersionOnItsColourAndGoesHomeWhenTheFetchFails() {
        val activity = start(null)
        assertEquals("Harmonica\nv 1.28", activity.findViewById<TextView>(R.id.messageText).text.toString())
        val background = activity.findViewById<View>(R.id.container).background as ColorDrawable
        assertEquals(Color.parseColor("#B83106"), background.color)
        assertTrue(wentHome(activity))
    }

    @Test
    fun unusableDisabledOrCurrentConfigGoesHome() {
        // Version 28 is treated as current and 29 as newer. The cases are unparsable text, an
        // empty string, and a newer forced update with enabled false. They also cover a current
        // forced one and a current plain one, and every one of them must end at home.
        for (value in listOf("{not json", "", config(29, force = true, enabled = false), config(28, force = true), config(28))) {
            assertTrue(value, wentHome(start(value)))
        }
    }

    @Test
    fun maintenanceExitButtonFinishesWithTheExitResult() {
        // Maintenance shows its dialog even at the current version 28, so the flag is checked
        // apart from the version.
        val activity = start(config(28, maintenance = true))
        assertEquals(activity.getString(R.string.dialog_maintenance), dialogText(R.id.tv_message).text.toString())
        val exit = dialogText(R.id.btn_primary)
        assertEquals(activity.getString(R.string.exit), exit.text.toString())
        exit.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The exit is signalled through the result intent's boolean "exit" extra; a missing extra
        // reads as false and fails.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("exit", false))
    }

    @Test
    fun forcedUpdateToANewerVersionOpensTheStorePage() {
        val activity = start(config(29, force = true))
        assertEquals(activity.getString(R.string.dialog_msg_update_app), dialogText(R.id.tv_message).text.toString())
        // With force set, the cancel button is gone, so the only way on is the store.
        assertEquals(View.GONE, dialogText(R.id.btn_cancel).visibility)
        dialogText(R.id.btn_primary).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=virtual.harmonica.instrument", store.dataString)
        // Opening the store leaves the launcher open rather than finishing it.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newerVersionWithoutForceOffersAnUpdateThatCancelSkips() {
        val activity = start(config(29))
        assertEquals(activity.getString(R.string.dialog_msg_update_app_version), dialogText(R.id.tv_message).text.toString())
        dialogText(R.id.btn_cancel).performClick()
        // Cancel dismisses the dialog and then carries on home, as a current version would.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(wentHome(activity))
    }
}
