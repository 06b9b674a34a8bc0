package app.media.sheet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import virtual.harmonica.instrument.HarmonicaActivity
import virtual.harmonica.instrument.HomeActivity
import virtual.harmonica.instrument.R

/** A plain activity in the app theme. */
fun hostActivity(): FragmentActivity {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    // The theme must be set before setup() runs onCreate, since the sheets' views are inflated
    // against it.
    controller.get().setTheme(R.style.AppTheme)
    return controller.setup().get()
}

/** The harmonica screen, whose recorder widget opens the notes and settings sheets. */
fun harmonicaScreen(): HarmonicaActivity = Robolectric.buildActivity(HarmonicaActivity::class.java).setup().get()

/** The home screen with a Wi-Fi network up, so that its feedback button opens the videos sheet. */
fun onlineHome(): HomeActivity {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Registers Wi-Fi on the active network so connectivity checks in the home screen see it
    // online.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    return home
}

/** Clicks the opener's button and returns the sheet it showed. */
@Suppress("UNCHECKED_CAST")
fun <T : DialogFragment> FragmentActivity.openWith(buttonId: Int): T {
    findViewById<View>(buttonId).performClick()
    idle()
    // Takes the newest added dialog. The cast is unchecked, so a wrong T only fails where the
    // caller uses the result.
    return supportFragmentManager.fragments.last { it is DialogFragment && it.isAdded } as T
}

/**
 * Runs everything posted to the main looper so far, including fragment transactions started by
 * clicks.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
