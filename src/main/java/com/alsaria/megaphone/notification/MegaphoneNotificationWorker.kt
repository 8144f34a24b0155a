/*
 * Turns a notification's input data into app events. It works out the text to show, decodes an
 * optional JSON data payload, and picks an action from the payload's event type. New-message types
 * publish a user-added event and post a NotifyRunnable to the main thread. Read-chat publishes a
 * user-removed event and unsent-message publishes a message event. Other types, or no payload,
 * only log, and every path reports success.
 */
package com.alsaria.megaphone.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.event.ChatMessageEvent
import app.event.ChatUserAddedEvent
import app.event.ChatUserRemovedEvent
import app.event.MpFlowBus
import app.extension.moshi
import app.extension.simpleNameOf
import app.model2.MegaphoneType
import com.torletia.base.mvvm.model.data.notification.DataPayload
import notification.NotifyRunnable

class MegaphoneNotificationWorker(
    internal val appContext: Context,
    private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val event =
            workerParams.inputData.getString("key_body_localization_key")
        val userName = workerParams.inputData.getString("key_user_name") ?: ""
        var contentString = workerParams.inputData.getString("key_body")
        // An explicit body wins. Only when it is absent is the text built from the localization
        // key, with the user name as the single argument, and it can still end up null.
        if (contentString == null) {
            contentString = MegaphoneType.from(event)?.getContent(
                appContext,
                listOf(userName)
            )
        }
        val dataPayloadJson =
            workerParams.inputData.getString("key_data_payload_json")
        val dataPayloadObject = if (dataPayloadJson.isNullOrEmpty()) {
            null
        } else {
            // A malformed payload is swallowed and treated as if none were sent, so the worker
            // still returns success.
            try {
                moshi.adapter(DataPayload::class.java).fromJson(dataPayloadJson)
            } catch (e: Exception) {
                null
            }
        }
        Log.d(simpleNameOf(), "dataPayloadObject: $dataPayloadObject")

        // The branch comes from the payload's event, not from the localization key used for the
        // text above.
        when (MegaphoneType.from(dataPayloadObject?.event)) {
            MegaphoneType.MEGAPHONE_NEW_MESSAGE,
            MegaphoneType.MEGAPHONE_NEW_MESSAGE_FORM_WITH_REWARD,
            MegaphoneType.MEGAPHONE_NEW_MESSAGE_MEETUP,
            MegaphoneType.MEGAPHONE_NEW_MESSAGE_MULTIPLE_PAGES,
            MegaphoneType.MEGAPHONE_NEW_MESSAGE_IMAGE_WITH_TEXT -> {
                MpFlowBus.publish(
                    ChatUserAddedEvent(
                        chatId = dataPayloadObject?.chatId ?: "",
                        userName = userName
                    )
                )
                // Posting to the main looper runs the runnable on the UI thread, not on the
                // worker's background thread.
                Handler(Looper.getMainLooper()).post(
                    NotifyRunnable(this, contentString)
                )
            }

            MegaphoneType.MEGAPHONE_READ_CHAT -> MpFlowBus.publish(
                ChatUserRemovedEvent(
                    chatId = dataPayloadObject?.chatId ?: "",
                    userName = userName
                )
            )

            MegaphoneType.MEGAPHONE_UNSENT_MESSAGE -> MpFlowBus.publish(
                ChatMessageEvent(
                    chatId = dataPayloadObject?.chatId ?: "",
                    messageId = dataPayloadObject?.messageId ?: ""
                )
            )

            else -> {
            }
        }

        return Result.success()
    }
}
