package hc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the app's store page, or its web page when no store app takes the link. */
object RateHelper {
    fun rate(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The market: scheme opens a store app. With none installed, startActivity throws and
            // the web link is used instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
