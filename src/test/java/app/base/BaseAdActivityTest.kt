/*
 * Robolectric tests that start the app's launcher activity, BeforeSplashScreen, and check
 * behaviour shared by every screen. They cover the locale applied at creation and the settings
 * stored with it, the colours of the error and success toasts, and the signing-key hash written to
 * the log.
 */
package app.base

import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import utils.AppSettings
import virtual.harmonica.instrument.BeforeSplashScreen
import java.security.MessageDigest
import java.util.Locale

/** What every screen has from MainActivity and BaseAdActivity, seen on the screen the app starts with. */
@RunWith(RobolectricTestRunner::class)
class BaseAdActivityTest {
    /**
     * Captured when the test instance is built and restored after each test, because
     * Locale.setDefault changes the default for the whole process.
     */
    private val locale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun start(): BaseAdActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // setup takes the activity through creation to resumed. Idling the main looper then runs
        // the work queued during startup before the activity is returned.
        val activity = Robolectric.buildActivity(BeforeSplashScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun settingsReturnTheLanguageAppliedAtCreateAndTheAdIdsTheSetUpStored() {
        // With vi as the device default and no language stored yet, both settings.language and the
        // resources' locale should come out as vi.
        Locale.setDefault(Locale("vi"))
        val activity = start()
        val settings = AppSettings(activity)
        assertEquals("vi", settings.language)
        assertEquals("vi", activity.resources.configuration.locales[0].language)
        assertEquals(activity.interstitialAdUnitId, settings.interstitialAdUnitId)
        assertEquals(activity.rewardedAdUnitId, settings.rewardedAdUnitId)
        settings.setLanguage("fr") // a chosen language is kept over the device's on the next start
        // A fresh start reads the stored fr rather than the vi default.
        assertEquals("fr", start().resources.configuration.locales[0].language)
    }

    @Test
    fun errorAndSuccessToastsShowTheMessageInTheirColour() {
        val activity = start()
        // The expected colours are the same RGB values ToastUtils uses for type 1 and type 2.
        for ((show, colour) in listOf(activity::showErrorToast to Color.rgb(198, 40, 40),
                activity::showSuccessToast to Color.rgb(46, 125, 50))) {
            show("Saved")
            assertEquals("Saved", ShadowToast.getTextOfLatestToast())
            // setBackgroundColor gives the toast's TextView a ColorDrawable background, so its
            // colour can be compared directly.
            assertEquals(colour, ((ShadowToast.getLatestToast().view as TextView).background as ColorDrawable).color)
        }
    }

    @Test
    fun printHashKeyLogsTheSigningKeyHash() {
        val activity = start()
        val signature = Signature("0a1b2c3d")
        // Replaces the package's signatures with one known signature, so the expected hash can be
        // computed here.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signatures = arrayOf(signature)
        activity.printHashKey(activity)
        // Expected hash: the SHA digest of the signature bytes, Base64 encoded with flags 0, which
        // is DEFAULT and ends with a newline.
        val hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(signature.toByteArray()), 0)
        // A log entry matches only on the exact tag, including its leading space, and the exact
        // message text.
        assertTrue(ShadowLog.getLogsForTag(" message").any { it.msg == "printHashKey() Hash Key: $hash" })
    }
}
