/*
 * Turns each push message into background work. It registers a high-importance channel under the
 * subclass's id and name, then copies the message's localization key, first localization argument,
 * body and raw payload into WorkManager input for one worker.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.alsaria.megaphone.notification.MegaphoneNotificationWorker
import com.google.firebase.messaging.RemoteMessage

/**
 * The Megaphone push channel: a subclass names the channel; each message is handed to
 * [MegaphoneNotificationWorker], which publishes the chat events and shows new messages.
 */
abstract class NotificationChannelBase(private val context: Context) {

    /**
     * Creating a channel whose id already exists keeps its importance, so this id should stay
     * stable.
     */
    abstract fun getChannelId(): String

    abstract fun getChannelName(): String

    /**
     * A null notification leaves the three notification keys null, and only the payload string
     * reaches the worker.
     */
    fun showNotification(notification: RemoteMessage.Notification?, dataPayloadJson: String) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(getChannelId(), NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getChannelName())
                .build()
        )
        // Only the first localization argument is sent as the user name: arguments ["a", "b"] give
        // "a".
        val request = OneTimeWorkRequestBuilder<MegaphoneNotificationWorker>()
            .setInputData(
                workDataOf(
                    "key_body_localization_key" to notification?.bodyLocalizationKey,
                    "key_user_name" to notification?.bodyLocalizationArgs?.firstOrNull(),
                    "key_body" to notification?.body,
                    "key_data_payload_json" to dataPayloadJson,
                )
            )
            .build()
        // Enqueueing returns at once, and the notification appears only when the worker runs.
        WorkManager.getInstance(context).enqueue(request)
    }
}
