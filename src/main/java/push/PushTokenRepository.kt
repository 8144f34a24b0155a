package push

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.google.firebase.messaging.RemoteMessage
import com.obtefen.gale.notification.SocialNotificationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's own push side: hands a new FCM token to the backend (the same "push_token" patch as
 * login and sign-up) and passes each message on to [SocialNotificationWorker].
 */
class PushTokenRepository(private val context: Context) : KoinComponent {

    private val remote: AuthRemoteDataSource by inject()

    /**
     * A failed upload is left in the returned response, as at login: the next login sends the
     * token again.
     */
    fun updateToken(scope: CoroutineScope, token: String) {
        scope.launch {
            remote.patchMyUserInfo(PatchMeReqBody(PatchMeReqBody.Updater(pushToken = token)))
        }
    }

    fun showNotification(notification: RemoteMessage.Notification?, dataPayloadJson: String) {
        val request = OneTimeWorkRequestBuilder<SocialNotificationWorker>()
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
