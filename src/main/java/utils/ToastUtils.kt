/*
 * Builds a toast whose view is replaced by a padded TextView with white text on a coloured
 * background, and returns it without showing it; the caller decides when to call show.
 */
package utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import res.DrawableIds

/**
 * The app's toasts. [type] picks the colour: 1 error, 2 success, 3 warning, anything else info.
 */
object ToastUtils {
    fun createToast(
        context: Context,
        message: String,
        duration: Int,
        type: Int,
        icon: Int? = null,
        withIcon: Boolean? = false,
        bold: Boolean? = false,
        longDuration: Boolean? = false
    ): Toast {
        // Passing longDuration as true switches to LENGTH_LONG. Passing false or null keeps the
        // caller's duration as given.
        val length = if (longDuration == true) Toast.LENGTH_LONG else duration
        val toast = Toast.makeText(context, message, length)
        val text = TextView(context)
        text.text = message
        text.setTextColor(Color.WHITE)
        text.gravity = Gravity.CENTER_VERTICAL
        text.setPadding(32, 24, 32, 24)
        text.setBackgroundColor(
            when (type) {
                1 -> Color.rgb(198, 40, 40)
                2 -> Color.rgb(46, 125, 50)
                3 -> Color.rgb(239, 108, 0)
                else -> Color.rgb(21, 101, 192)
            }
        )
        if (bold == true) {
            text.setTypeface(text.typeface, Typeface.BOLD)
        }
        // The icon is drawn only when withIcon is exactly true. With no icon id given,
        // DrawableIds.notificationIcon is used. It is placed on the left of the text with 16 px
        // between them.
        if (withIcon == true) {
            text.compoundDrawablePadding = 16
            text.setCompoundDrawablesWithIntrinsicBounds(icon ?: DrawableIds.notificationIcon, 0, 0, 0)
        }
        // Setting a custom view on a Toast is deprecated in the platform API, so the warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        toast.view = text
        return toast
    }
}
