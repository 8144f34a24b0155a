/*
 * Wraps the chat remote data source for callers. The two list reads hand back the remote result's
 * own flow as is, while each other operation runs its remote calls inside requestFlow, unwraps
 * each result with unwrapOrThrow and reports the value, Unit or a simple success. No fields are
 * kept besides the remote source.
 */
package com.alsaria.social.mvvm.model.repo.chat

import app.social.base.SocialAnalyticBase
import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import app.extension.unwrapOrThrow
import app.model2.MessageType
import payloads.EventName
import payloads.ShareEvent

class SocialChatRepository(
    private val remote: ChatRemoteDataSource,
) : SocialAnalyticBase() {

    /**
     * The flow comes straight from the remote result, so no unwrapping or success callback applies
     * here.
     */
    fun getChats() = remote.getChats().flow

    fun getChatInfo(chatId: String) = requestFlow {
        val info = unwrapOrThrow(remote.getChatInfo(chatId))
        callOnSuccess(info)
    }

    fun getChatMessages(chatId: String) = remote.getChatMessages(chatId).flow

    fun createChatroom(userId: String) = requestFlow {
        val info = unwrapOrThrow(remote.createChatroom(userId))
        callOnSuccess(info)
    }

    fun sendMessage(
        chatId: String,
        message: String,
        images: List<String>,
        replyMessageId: String?,
    ) = requestFlow {
        // Text and images go out as two separate messages, text first, both with the same reply
        // target; if unwrapping the text result throws, the image send, the event and the success
        // call are skipped.
        if (message.isNotEmpty()) {
            unwrapOrThrow(remote.sendMessage(chatId, MessageType.Text, message, replyMessageId = replyMessageId))
        }

        if (images.isNotEmpty()) {
            unwrapOrThrow(remote.sendMessage(chatId, MessageType.Image, images = images, replyMessageId = replyMessageId))
        }

        // Tracked even when both text and images are empty and no request was made.
        analyticCenter.track(ShareEvent(EventName.createMessage, emptyMap<String, Any?>()))

        callOnSimpleSuccess()
    }

    fun unsendMessage(messageId: String) = requestFlow {
        unwrapOrThrow(remote.unsendMessage(messageId))

        callOnSuccess(Unit)
    }

    fun deleteChatroom(chatId: String) = requestFlow {
        unwrapOrThrow(remote.deleteChatroom(chatId))

        callOnSuccess(Unit)
    }

    fun getSticker(stickerId: Int) = requestFlow {
        val data = unwrapOrThrow(remote.getSticker(stickerId))

        callOnSuccess(data)
    }

    fun readMessages(chatId: String) = requestFlow {
        unwrapOrThrow(remote.readMessages(chatId))

        callOnSuccess(Unit)
    }

    fun blockUser(userId: String, blockUser: Boolean) = requestFlow {
        unwrapOrThrow(remote.blockUser(userId, blockUser))

        callOnSuccess(Unit)
    }

    fun deleteMessage(messageId: String) = requestFlow {
        unwrapOrThrow(remote.deleteMessage(messageId))

        callOnSuccess(Unit)
    }

    fun getBlockUsers() = requestFlow {
        val userList = unwrapOrThrow(remote.getBlockUsers())

        callOnSuccess(userList)
    }
}
