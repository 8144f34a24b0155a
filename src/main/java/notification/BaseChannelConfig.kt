/*
 * Posts notifications on a channel that a subclass names, either directly with a title, text and
 * tap intent, or by handing an FCM message to a background worker. Each path creates the channel
 * first, so neither path depends on the other having run.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import com.obtefen.desla.notification.DatingNotificationWorker

/**
 * The Desla (dating) push channel: a subclass names the channel; each message is handed to
 * [DatingNotificationWorker], which publishes the chat events and shows new messages.
 */
abstract class BaseChannelConfig(private val context: Context) {

    /**
     * Used both to create the channel and to build each notification, so both refer to the same
     * channel.
     */
    abstract fun getChannelId(): String

    abstract fun getChannelName(): String

    /** Posts a notification on this channel with [title] and [content]; a tap sends [pendingIntent]. */
    fun showNotification(title: String, content: String, pendingIntent: PendingIntent?) {
        // Creating the channel on every post makes sure it exists before notify on Android 8 and
        // later; for an existing channel, Android keeps the user's importance setting.
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(getChannelId(), NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getChannelName())
                .build()
        )
        // The notification id is the title's hash, so a later notification with the same title
        // replaces the earlier one instead of stacking.
        manager.notify(
            title.hashCode(),
            NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        )
    }

    fun showNotification(notification: RemoteMessage.Notification?, dataPayloadJson: String) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(getChannelId(), NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getChannelName())
                .build()
        )
        // The worker gets the localization key, the first localization argument under the
        // user-name key, the plain body and the raw payload; the first three are null when the
        // message has no notification part.
        val request = OneTimeWorkRequestBuilder<DatingNotificationWorker>()
            .setInputData(
                workDataOf(
                    "key_body_localization_key" to notification?.bodyLocalizationKey,
                    "key_user_name" to notification?.bodyLocalizationArgs?.firstOrNull(),
                    "key_body" to notification?.body,
                    "key_data_payload_json" to dataPayloadJson,
                )
            )
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
