package app.media.sheet

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import virtual.harmonica.instrument.R

/** A plain activity in the app theme that shows a sheet the way its opener does. */
fun hostActivity(): FragmentActivity {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    return controller.setup().get()
}

fun <T : DialogFragment> FragmentActivity.show(sheet: T): T {
    sheet.show(supportFragmentManager, "")
    idle()
    return sheet
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
