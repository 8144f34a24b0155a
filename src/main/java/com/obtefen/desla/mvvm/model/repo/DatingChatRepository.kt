/*
 * Chat data access for the dating screens, built on ChatRemoteDataSource. Paged lists hand back
 * the remote's flow as it is. Every other call runs inside BaseRepository's requestFlow: the
 * remote result goes through unwrapOrThrow, then callOnSuccess forwards the payload, or
 * callOnSimpleSuccess reports bare completion. The only state is the remote source, so calls need
 * no fixed order.
 */
package com.obtefen.desla.mvvm.model.repo

import androidx.paging.PagingData
import chat.MessageType
import com.obtefen.desla.mvvm.model.data.DatingAnswerChatQuestionBody
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingStickerData
import com.obtefen.desla.mvvm.model.datasource.remote.ChatRemoteDataSource
import app.extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import paging.BaseRepository
import repository.Result

class DatingChatRepository(
    private val remote: ChatRemoteDataSource,
) : BaseRepository() {
    /**
     * Not wrapped in requestFlow, so no Result is emitted here; paging state comes from the remote
     * flow itself.
     */
    fun getChats(): Flow<PagingData<DatingChatInfo>> = remote.getChats().flow

    fun getChatInfo(
        chatId: String,
    ): Flow<Result<DatingChatInfo>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getChatInfo(chatId)))
    }

    fun getChatMessages(
        chatId: String,
    ): Flow<PagingData<DatingMessageInfo>> = remote.getChatMessages(chatId).flow

    fun readMessages(
        chatId: String,
    ) = requestFlow<Unit> {
        unwrapOrThrow(remote.readMessages(chatId))

        callOnSimpleSuccess()
    }

    fun getSticker(
        stickerId: Int,
    ): Flow<Result<DatingStickerData>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getSticker(stickerId)))
    }

    // Text, images and question are each sent as a separate message, in that order.
    fun sendMessage(
        chatId: String,
        message: String,
        images: List<String>,
        questionId: String,
        replyMessageId: String?,
    ): Flow<Result<Unit>> = requestFlow {
        // An empty message skips the text send. If message, images and questionId are all empty,
        // no remote call is made, yet callOnSimpleSuccess is still reached.
        if (message.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendMessage(
                    chatId,
                    MessageType.Text,
                    message,
                    replyMessageId = replyMessageId,
                )
            )
        }
        // The whole images list goes into one Image message. For example, message "hi", two images
        // and questionId "" make two calls: Text, then Image.
        if (images.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendMessage(
                    chatId,
                    MessageType.Image,
                    images = images,
                    replyMessageId = replyMessageId,
                )
            )
        }
        // Every part carries the same replyMessageId, so each sent message replies to the same
        // message.
        if (questionId.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendMessage(
                    chatId,
                    MessageType.Question,
                    questionId = questionId,
                    replyMessageId = replyMessageId,
                )
            )
        }

        // The calls run one after another. If unwrapOrThrow throws on any part, the later parts
        // are not sent and this line is not reached, though earlier parts stay sent.
        callOnSimpleSuccess()
    }

    // Text, images and question are each sent as a separate message, in that order.
    fun sendUserMessage(
        userId: String,
        message: String,
        images: List<String>,
        questionId: String,
        replyMessageId: String?,
    ): Flow<Result<Unit>> = requestFlow {
        // This addresses a user rather than a chat room, but the skip rules and the order match
        // sendMessage.
        if (message.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendUserMessage(
                    userId,
                    MessageType.Text,
                    message,
                    replyMessageId = replyMessageId,
                )
            )
        }
        if (images.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendUserMessage(
                    userId,
                    MessageType.Image,
                    images = images,
                    replyMessageId = replyMessageId,
                )
            )
        }
        if (questionId.isNotEmpty()) {
            unwrapOrThrow(
                remote.sendUserMessage(
                    userId,
                    MessageType.Question,
                    questionId = questionId,
                    replyMessageId = replyMessageId,
                )
            )
        }

        // This is reached only after every non-empty part has passed unwrapOrThrow.
        callOnSimpleSuccess()
    }

    fun deleteChatroom(
        chatId: String,
    ): Flow<Result<Unit>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.deleteChatroom(chatId)))
    }

    fun deleteMessage(
        messageId: String,
    ): Flow<Result<Unit>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.deleteMessage(messageId)))
    }

    fun unsendMessage(
        messageId: String,
    ): Flow<Result<Unit>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.unsendMessage(messageId)))
    }

    fun getChatQuestions(): Flow<Result<List<DatingChatQuestion>>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getChatQuestions()))
    }

    fun answerChatQuestion(
        messageId: String,
        answer: String,
    ): Flow<Result<Unit>> = requestFlow {
        // messageId goes to the remote twice, once as the first argument and once inside the
        // request body beside the answer.
        callOnSuccess(unwrapOrThrow(
            remote.answerChatQuestion(
                messageId,
                DatingAnswerChatQuestionBody(
                    messageId = messageId,
                    answer = answer,
                )
            )
        ))
    }
}
