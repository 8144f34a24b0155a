/*
 * Handles Firebase Cloud Messaging callbacks. A new token goes to the push token repository along
 * with an IO coroutine scope. Each incoming message's notification and its data map, serialized to
 * JSON, go to three notification handlers in turn. The scope's job is cancelled when the service
 * is destroyed.
 */
package com.obtefen.gale.notification

import android.util.Log
import app.extension.simpleNameOf
import app.extension.toJsonOrEmpty
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notification.NotificationChannelSpec
import notify.channel.NotificationChannelConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import push.PushTokenRepository

class FcmService: FirebaseMessagingService(), KoinComponent {

    private val pushTokenRepository: PushTokenRepository by inject()
    private val datingRepository: NotificationChannelConfig by inject()
    private val megaphoneRepository: NotificationChannelSpec by inject()

    /**
     * Backs the scope, so cancelling it in onDestroy also cancels token updates still running in
     * that scope.
     */
    private val job = CoroutineContextProvider.createJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onNewToken(token: String){
        Log.d(simpleNameOf(this), "onNewToken")
        pushTokenRepository.updateToken(scope, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage){
        Log.d(simpleNameOf(this), "onMessageReceived")

        val notification = remoteMessage.notification
        val data = remoteMessage.data
        val dataPayloadJson = data.toJsonOrEmpty()

        // The same notification and payload JSON are passed to all three handlers, in this order.
        pushTokenRepository.showNotification(notification, dataPayloadJson)
        datingRepository.showNotification(notification, dataPayloadJson)
        megaphoneRepository.showNotification(notification, dataPayloadJson)
    }
}
