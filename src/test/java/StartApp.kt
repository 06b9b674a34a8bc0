import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (not a test; the name keeps it out of surefire's default includes):
 * starts the manifest's launcher activity through the launcher intent, runs the main looper and
 * follows every activity it starts, then prints the activity in front and the texts it shows.
 * Remote Config's values come from the file named by the system property remoteconfig.file;
 * with none the fetch fails and the app goes home.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent is null if the manifest has no launcher activity, and !! then ends
        // the run.
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            // Stops when nothing more was started, or when the started intent names no component,
            // such as an implicit one.
            val next = shadowOf(activity).nextStartedActivity ?: break
            val component = next.component ?: break
            println("${activity.javaClass.simpleName} started ${component.className}")
            activity = launch(next)
        }
        println("In front: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        // Only the latest dialog is printed, and only while it is still showing.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog:")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun launch(intent: Intent): Activity {
        // Only an intent naming an Activity class can be launched; asSubclass throws
        // ClassCastException for any other class.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs posted work, so activities started after setup are seen by the loop.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children, so only visible texts print.
        if (!view.isShown) return
        if (view is TextView) {
            println("  ${view.javaClass.simpleName}: ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
