/*
 * Runs as a background worker that reads a notification's fields from its input data, works out a
 * body text and decodes an optional JSON payload, then acts on the payload's event type. A
 * read-chat event only publishes a bus event. A new-message event publishes a bus event and also
 * hands a notification task to the main thread. Result.success() is the only result it returns.
 */
package com.obtefen.desla.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extension.moshi
import com.torletia.base.mvvm.model.data.notification.DataPayload
import event2.ChatUserEventOne
import event2.ChatUserEventTwo
import event2.DeslaFlowBus
import desla.DeslaNotificationType
import notify.channel.NotificationPostTask

class DatingNotificationWorker(
    private val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val bodyKey = params.inputData.getString("key_body_localization_key")
        val userName = params.inputData.getString("key_user_name").orEmpty()
        var body = params.inputData.getString("key_body")

        // An explicit body takes priority; only without one is a localized body built from the
        // localization key, with the user name as its single argument, and it stays null if no
        // type matches.
        if (body == null) {
            val type = DeslaNotificationType.from(bodyKey)
            body = type?.getContent(context, listOf(userName))
        }

        // A payload that cannot be parsed is treated as absent.
        val dataPayload = params.inputData.getString("key_data_payload_json")
            ?.takeIf { it.isNotEmpty() }
            ?.let { jsonString ->
                try {
                    moshi.adapter(DataPayload::class.java).fromJson(jsonString)
                } catch (e: Exception) {
                    null
                }
            }
        // A missing or unparsable payload leaves the event lookup with null, and the payload's
        // chat id below becomes an empty string.
        val event = DeslaNotificationType.from(dataPayload?.event)

        when (event) {
            DeslaNotificationType.DESLA_READ_CHAT -> {
                DeslaFlowBus.publish(ChatUserEventTwo(
                    chatId = dataPayload?.deslaChatId.orEmpty(),
                    userName = userName
                ))
            }
            DeslaNotificationType.DESLA_NEW_MESSAGE -> {
                DeslaFlowBus.publish(ChatUserEventOne(
                    chatId = dataPayload?.deslaChatId.orEmpty(),
                    userName = userName
                ))
                // Worker.doWork runs off the main thread, so the notification task is posted to
                // the main looper; body may still be null here.
                Handler(Looper.getMainLooper()).post(NotificationPostTask(this, body))
            }
            else -> Unit
        }

        return Result.success()
    }
}
