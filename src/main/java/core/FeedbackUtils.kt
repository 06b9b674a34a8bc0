/*
 * Builds an email intent with the given subject and body and starts it from the given activity.
 */
package core

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Hands feedback to the user's email app. */
object FeedbackUtils {
    fun send(activity: Activity, subject: String, message: String) {
        // A bare mailto: URI leaves the recipient empty and limits ACTION_SENDTO to apps that
        // handle email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        activity.startActivity(intent)
    }
}
