/*
 * Reaches the home screen as the app does and checks what its buttons open. With the config
 * property cleared, the launcher's fetch fails and it starts HomeActivity, and that very intent
 * builds the activity under test. Each click drains the main looper, so started activities, toasts
 * and fragment transactions are in place before the assertions read them. The tests cover the
 * harmonica and song list screens with the five songs passed along, the feedback videos shown only
 * when online, and the file viewer that back closes first.
 */
package virtual.harmonica.instrument

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import app.base.FileViewerFragment
import app.base.SongEntry
import app.media.sheet.VideoListSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The home screen, reached as the app reaches it: the launcher with no Remote Config goes home. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var home: HomeActivity

    @Before
    fun startTheApp() {
        // A property left over from another test would give the launcher a config and could keep
        // it from going home.
        System.clearProperty("remoteconfig.file")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(BeforeSplashScreen::class.java, launch).setup().get()
        idle()
        // Building from the launcher's own started intent keeps any extras it sets.
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) {
        home.findViewById<Button>(id).performClick()
        idle()
    }

    @Test
    fun harmonicaAndSongListButtonsOpenTheirScreens() {
        click(R.id.harmonicaButton)
        assertEquals(HarmonicaActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        click(R.id.songListButton)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ListSongActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val songs = intent.getSerializableExtra("song") as ArrayList<SongEntry>
        // Songs 1 to 5 are passed in order; each title, android.resource URL and raw id carries
        // the same number.
        assertEquals((1..5).map { "Harmonica Instrument $it" }, songs.map { it.title })
        assertEquals((1..5).map { "android.resource://virtual.harmonica.instrument/raw/harmonica_$it" }, songs.map { it.url })
        assertEquals(listOf(R.raw.harmonica_1, R.raw.harmonica_2, R.raw.harmonica_3, R.raw.harmonica_4, R.raw.harmonica_5),
            songs.map { it.resourceId })
    }

    @Test
    fun feedbackButtonOpensTheVideosOnlyWhenOnline() {
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the default network inactive, the button only shows the offline toast and adds no
        // video sheet.
        shadowOf(manager).setDefaultNetworkActive(false)
        click(R.id.feedbackButton)
        assertEquals("No Internet Connection, Turn On Your Data", ShadowToast.getTextOfLatestToast())
        assertFalse(home.supportFragmentManager.fragments.any { it is VideoListSheet })

        shadowOf(manager).setDefaultNetworkActive(true)
        // Online here means the default network is active and reports Wi-Fi transport; both are
        // set before the second click.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        click(R.id.feedbackButton)
        assertTrue(home.supportFragmentManager.fragments.any { it is VideoListSheet })
    }

    @Test
    fun fileViewerShowsInItsContainerAndBackClosesItFirst() {
        click(R.id.fileViewerButton)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_file_viewer) is FileViewerFragment)
        home.onBackPressed()
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.fragment_file_viewer))
        // Back is taken by the file viewer, so the activity stays open.
        assertFalse(home.isFinishing)
    }
}
