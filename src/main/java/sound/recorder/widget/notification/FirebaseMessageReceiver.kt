package sound.recorder.widget.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import res.DrawableIds

class FirebaseMessageReceiver:FirebaseMessagingService() {

    private val channelId:String = "default_notification_channel_id"


    override fun onMessageReceived (remoteMessage: RemoteMessage) {
        Log.d("ResponseNotification", remoteMessage.toString())
        // A data-only message and one with a notification payload both lead to a notification; a
        // message with neither is only logged. A data-only message gives its "title" and "body"
        // values, and a missing one is left empty.
        if (remoteMessage.data.isNotEmpty() || remoteMessage.notification != null) {
            showNotification(remoteMessage.notification?.title ?: remoteMessage.data["title"].orEmpty() , remoteMessage.notification?.body ?: remoteMessage.data["body"].orEmpty() )
        }
    }

    override fun onNewToken (token: String) {
        Log.d("Response", "Refreshed token: $token")
    }

    fun showNotification(title:String,body:String) {
        // A tap opens the app at its launcher activity.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            pendingFlags)

        val channelId = channelId
        val channelName = "web_app"
        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, channelId)
                .setAutoCancel(true)
                .setContentText(body)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setContentTitle(title)
                .setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,channelName,
                NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel whose id already exists leaves it in place, so this can run on
            // every message.
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
