/*
 * Robolectric tests of FeedbackFragment, added without a container to a FragmentActivity. They
 * check that Send hands the subject and message to an email intent and closes the dialog. They
 * check that a blank message shows a toast, keeps the dialog open and starts nothing, and that
 * Cancel closes it. They also check that the developer page opens as a web URL when only that URL
 * resolves.
 */
package app.main

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import res.StringResources
import res.ViewIds

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow adds the fragment synchronously, so it is attached before any test calls into it.
     */
    private val fragment = FeedbackFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "feedback").commitNow()
    }

    private fun openDialog(): Dialog {
        // The app name and device text are fixed so that the subject and body can be asserted
        // exactly.
        fragment.showFeedbackDialog("Harmonica", "device info")
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun sendHandsSubjectAndMessageToTheEmailAppAndCloses() {
        val dialog = openDialog()
        dialog.findViewById<EditText>(ViewIds.messageInput).setText("Great app")
        dialog.findViewById<Button>(ViewIds.sendButton).performClick()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("Feed Back Harmonica", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is the message, four newlines, then from and the device text passed in
        // openDialog.
        assertEquals("Great app\n\n\n\nfrom device info", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun blankMessageWarnsAndKeepsTheDialogWhileCancelCloses() {
        val dialog = openDialog()
        // A message of only spaces counts as blank.
        dialog.findViewById<EditText>(ViewIds.messageInput).setText("   ")
        dialog.findViewById<Button>(ViewIds.sendButton).performClick()
        // Idling lets work posted to the main looper finish before the checks run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(StringResources.emptyMessage), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // A null next intent means no email intent was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        dialog.findViewById<Button>(ViewIds.cancelButton).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun developerPageFallsBackToTheWebWithoutTheStoreApp() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Dev"))
        // Only the web URL is made resolvable. With checkActivities(true), Robolectric makes
        // startActivity throw for any intent that nothing resolves.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo())
        shadowOf(activity.application).checkActivities(true)

        fragment.openDeveloperPage("Dev")

        // The intent that was started carries the web URL.
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }
}
