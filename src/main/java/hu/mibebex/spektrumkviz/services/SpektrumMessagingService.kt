/*
 * Receives Firebase push messages and token refreshes. A message with a notification payload gets
 * a system notification only when the stored foreground flag is false. After that, its data map is
 * always turned into a Notification model and added to the injected NotificationProxy, and
 * NotificationUseCase then updates the notifications and refreshes the unseen count. New tokens
 * are passed to NotificationUseCase for registration. Koin resolves each dependency at the point
 * where it is used.
 */
package hu.mibebex.spektrumkviz.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.usecase.NotificationUseCase
import app.util.AppPreferences
import app.util.NotificationProxy
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.model.Notification
import hu.mibebex.spektrumkviz.view.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import timber.log.Timber

internal class SpektrumMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Assigned only on the background path, right before its first use in that call.
     */
    private lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages that carry a notification payload are handled.

        remoteMessage.notification?.let {
            Timber.d("Message: ")
            // Logs the whole data map, whatever the app state.
            for ((key, value) in remoteMessage.data) {
                Timber.d("$key : $value")
            }

            // Read from shared preferences under "app-foreground"; a missing key counts as
            // background, so the notification is posted.
            val isAppOpen = AppPreferences.preferences.getBoolean("app-foreground", false)

            // A system notification is only posted while the app is in the background.
            if (!isAppOpen) {

                val messageBody = remoteMessage.notification?.body
                val messageTitle = remoteMessage.notification?.title

                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The message's data, for MainViewModel.handleIntent to open its screen on the tap.
                for ((key, value) in remoteMessage.data) intent.putExtra(key, value)
                // Replaces any "UnDeletable" string extra put by the loop with a Boolean. Only
                // "true", in any letter case, gives true; a missing or other value gives false.
                intent.putExtra("UnDeletable", remoteMessage.data["UnDeletable"]?.toBoolean() ?: false)
                // All messages use request code 0 and the same target activity. With
                // FLAG_UPDATE_CURRENT, a later message overwrites the extras of the pending intent
                // already issued, and FLAG_ONE_SHOT lets it fire only once.
                val launchIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val channelId = getString(R.string.default_notification_channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_noti)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(launchIntent)

                notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                // Notification channels exist only from Android 8.0 (API 26). Creating the channel
                // again with the same ID on each message keeps a single channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val channelTitle = "Channel title"
                    val channel = NotificationChannel(
                        channelId,
                        channelTitle, NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }

                // The fixed ID 0 makes each new message replace the previous one in the tray
                // instead of adding another.
                notificationManager.notify(0, notificationBuilder.build())
            }
            val notificationProxy: NotificationProxy by inject()
            val data = remoteMessage.data
            // Built in both foreground and background. A missing "Id" gives 0, a missing or
            // non-numeric requester or challenge ID gives null, and a missing "UnDeletable" gives
            // false.
            val notification = Notification(
                data["Id"]?.toInt() ?: 0,
                false,
                data["Icon"],
                data["Description"],
                data["Title"],
                data["type"],
                data["Date"],
                data["RequesterPlayerUserId"]?.toIntOrNull(),
                data["UnDeletable"]?.toBoolean() ?: false,
                data["ChallengeId"]?.toLongOrNull()
            )
            notificationProxy.addNotification(notification)
            val notificationUseCase: NotificationUseCase by inject()
            // Called after addNotification, so the new item is already in the proxy when these
            // refreshes start.
            notificationUseCase.updateNotifications()
            notificationUseCase.refreshUnseenCount()
        }
    }

    /**
     * Called by Firebase whenever a new registration token is issued; the token is forwarded
     * unchanged.
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken(Token: %s)", token)
        val notificationUseCase: NotificationUseCase by inject()
        notificationUseCase.registerDeviceToken(token)
    }
}
