/*
 * Sends hand-built RemoteMessages to the FirebaseMessageReceiver service and reads what the shadow
 * NotificationManager was asked to post. A message with the gcm.n. notification keys posts its
 * title and body, with the app's small icon, on the default channel id. A data-only message also
 * posts one, taking title and body from its data, with a content intent aimed at the
 * BeforeSplashScreen activity. An empty message posts nothing.
 */
package sound.recorder.widget.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.DrawableIds

@RunWith(RobolectricTestRunner::class)
class FirebaseMessageReceiverTest {
    /**
     * JUnit makes a new instance for each test, so each test builds and creates its own service.
     */
    private val service = Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get()
    private val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun notificationMessagePostsItsTitleAndBody() {
        // The gcm.n. keys form the notification part that RemoteMessage exposes through
        // getNotification.
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Update", "gcm.n.body" to "New songs"))

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Update", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("New songs", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(DrawableIds.notificationIcon, posted.smallIcon.resId)
        assertEquals("default_notification_channel_id", posted.channelId)
    }

    @Test
    fun dataMessagePostsAndEmptyMessageOnlyLogs() {
        service.onMessageReceived(message())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        service.onMessageReceived(message("song" to "5"))
        // Even a data entry with no title or body posts a notification.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun dataMessageShowsItsTitleAndBodyAndATapOpensTheApp() {
        service.onMessageReceived(message("title" to "Update", "body" to "New songs"))

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Update", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("New songs", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("virtual.harmonica.instrument.BeforeSplashScreen", shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
