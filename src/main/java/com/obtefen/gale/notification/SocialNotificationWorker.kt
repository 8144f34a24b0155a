/*
 * Worker that turns its input data into notification side effects. It resolves a body text, parses
 * an optional JSON payload, and then branches on the payload's event type. Depending on the event,
 * it launches the landing screen, publishes chat or refresh events on a flow bus, or posts a
 * dispatch runnable to the main thread.
 */
package com.obtefen.gale.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.connectivity.ChatLeaveEvent
import app.connectivity.ChatOpenEvent
import app.connectivity.GeneralFlowBus
import app.connectivity.RefreshEvent
import app.extension.moshi
import app.notification3.NotificationType
import app.notification3.NotificationType.*
import app.worker.DispatchRunnable
import com.torletia.base.mvvm.model.data.notification.DataPayload
import com.obtefen.gale.component.application.TorletiaApplication
import navigation3.Navigator

class SocialNotificationWorker(
    val context: Context,
    val params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {

        // An explicit body wins. Otherwise the localization key maps to a NotificationType whose
        // content is built with the user name, so body can stay null when from returns null.
        val formatKey = params.inputData.getString("key_body_localization_key")
        val userName = params.inputData.getString("key_user_name") ?: ""
        val body = params.inputData.getString("key_body")
                ?: NotificationType.from(formatKey)?.getContent(
                        TorletiaApplication.application,
                        listOf(userName))

        val jsonPayload = params.inputData.getString("key_data_payload_json")
        // Missing, empty or malformed payload JSON yields a null payload instead of failing the
        // work.
        val payload = if (!jsonPayload.isNullOrEmpty()) {
            try{
                moshi.adapter(DataPayload::class.java).fromJson(jsonPayload)
            }catch (e: Exception){
                null
            }
        } else {
            null
        }

        // Event types not listed below, and a null result, fall to the empty branch.
        when(NotificationType.from(payload?.event)){
            PASS_USER, REJECT_USER -> {
                Navigator.ActivityLauncher.startLandingActivity(TorletiaApplication.application, payload)
            }
            NEW_MESSAGE ->{
                GeneralFlowBus.publish(ChatOpenEvent(payload?.chatId ?: "", userName))
                Handler(Looper.getMainLooper()).post(DispatchRunnable(2, this, body))
            }
            READ_CHAT ->{
                GeneralFlowBus.publish(ChatLeaveEvent(payload?.chatId ?: "", userName))
            }
            OFFICIAL, NEW_POST, SUPER_LIKE,
            POST_REPLY, COMMENT_UPVOTED,
            FRIEND_JOIN, NEW_EVENT, PLAIN_TEXT -> {
                GeneralFlowBus.publish(RefreshEvent)
                Handler(Looper.getMainLooper()).post(DispatchRunnable(2, this, body))
            }
            else -> {}
        }

        // Success is returned on every path, so WorkManager never retries this work.
        return Result.success()
    }
}
