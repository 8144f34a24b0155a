package notification

import android.content.Context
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

    abstract fun getChannelId(): String

    abstract fun getChannelName(): String

    fun showNotification(notification: RemoteMessage.Notification?, dataPayloadJson: String) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(getChannelId(), NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getChannelName())
                .build()
        )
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
