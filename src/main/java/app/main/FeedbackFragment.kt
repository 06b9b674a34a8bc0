package app.main

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import core.FeedbackUtils
import res.LayoutIds
import res.StringResources
import res.ViewIds
import utils.AppSettings
import utils.ToastUtils

/**
 * Provides utility functions for fragments, including sending feedback.
 */
open class FeedbackFragment : Fragment() {

    private var contextHelper: AppSettings? = null

    private fun sendFeedback(subject: String, message: String) {
        FeedbackUtils.send(requireActivity(), subject, message)
    }

    private fun handleSendClick(
        etMessage: EditText,
        fragment: FeedbackFragment,
        appName: String,
        info: String,
        dialog: Dialog,
        view: View
    ) {

        // Trimmed so a message of only spaces or newlines counts as empty.
        val message = etMessage.text.toString().trim()

        // Check if the message is blank
        if (message.isEmpty()) {
            // Blank input keeps the dialog open so the user can type a message.
            fragment.showToast(fragment.requireActivity(), fragment.getString(StringResources.emptyMessage))
            return
        }

        // Send feedback and dismiss the dialog
        fragment.sendFeedback("Feed Back $appName", message + "\n\n\n\n" + "from " + info)
        // The dialog closes only after the feedback has been handed to FeedbackUtils.
        dialog.dismiss()
    }

    private fun handleCancelClick(
        dialog: Dialog,
        view: View
    ) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be attached; activity is null before attachment and the cast
        // would then fail.
        contextHelper = AppSettings(activity as Context)
    }

    /**
     * Opens the developer's page on the Play Store.
     */
    fun openDeveloperPage(devName: String) {

        try {
            // Tries the Play Store app first; setPackage makes the intent fail with
            // ActivityNotFoundException when that app is missing.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=$devName"))
                    .setPackage("com.android.vending")
            )
        } catch (e: ActivityNotFoundException) {
            // The web URL is the fallback when the Play Store app cannot handle the market link;
            // if no browser exists this call throws too.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=$devName")
                )
            )
        }
    }

    /**
     * Shows a toast message if the activity is not null.
     */
    fun showToast(activity: Activity?, message: String) {
        // A null activity means the fragment is detached, so no toast is shown.
        if (activity != null) {
            ToastUtils.createToast(activity, message, 0, 2, withIcon = true).show()
        }
    }

    /**
     * Shows a feedback dialog for sending feedback about the app.
     *
     * @param appName The name of the app.
     * @param info    Additional information to include in the feedback.
     */
    fun showFeedbackDialog(
        appName: String,
        info: String
    ) {

        // requireActivity throws if the fragment is not attached when the dialog is requested.
        val dialog = Dialog(requireActivity())

        // The title feature must be removed before setContentView, or the window feature request
        // fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(LayoutIds.feedbackDialog)

        // Back press and touches outside close the dialog without sending.
        dialog.setCancelable(true)

        // Initialize dialog components
        val etMessage: EditText = dialog.findViewById(ViewIds.messageInput)
        val send: Button = dialog.findViewById(ViewIds.sendButton)
        val cancel: Button = dialog.findViewById(ViewIds.cancelButton)

        // Set up the send and cancel button actions
        send.setOnClickListener { view: View ->
            handleSendClick(
                etMessage,
                this,
                appName,
                info,
                dialog,
                view
            )
        }

        cancel.setOnClickListener { view: View -> handleCancelClick(dialog, view) }

        dialog.show()
    }
}
