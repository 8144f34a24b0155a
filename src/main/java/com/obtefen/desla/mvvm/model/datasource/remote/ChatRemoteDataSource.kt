/*
 * Wraps the chat endpoints as one-call suspend functions and builds two paging streams. Each
 * request method turns its id into a URL through the inherited constants, adds the header map from
 * authManager.getDeslaAuthHeadersWithoutBearer() and returns whatever apiManager.chatApi gives
 * back, so errors and response parsing are left to that API layer and the caller. The two list
 * methods instead return a Pager, whose paging sources load the pages when the Pager's flow is
 * collected.
 */
package com.obtefen.desla.mvvm.model.datasource.remote

import base.DeslaBaseFragment as BaseRemoteDataSource
import chat.MessageType
import com.obtefen.desla.mvvm.model.data.DatingAnswerChatQuestionBody
import com.obtefen.desla.mvvm.model.data.DatingSendChatMessageReqBody
import com.obtefen.desla.mvvm.model.datasource.paging.DatingChatMessagesPagingSource
import com.obtefen.desla.mvvm.model.datasource.paging.DatingChatsPagingSource

import androidx.paging.Pager
import androidx.paging.PagingConfig

class ChatRemoteDataSource : BaseRemoteDataSource() {

    suspend fun answerChatQuestion(chatroomId: String, body: DatingAnswerChatQuestionBody) =
        apiManager.chatApi.answerChatQuestion(constants.answerChatQuestionUrl(chatroomId), authManager.getDeslaAuthHeadersWithoutBearer(), body)

    suspend fun deleteChatroom(chatroomId: String) = apiManager.chatApi.deleteChatroom(
        constants.deleteChatroomUrl(chatroomId),
        authManager.getDeslaAuthHeadersWithoutBearer()
    )

    suspend fun deleteMessage(messageId: String) =
        apiManager.chatApi.deleteMessage(constants.deleteMessageUrl(messageId), authManager.getDeslaAuthHeadersWithoutBearer())

    suspend fun getChatInfo(chatId: String) =
        apiManager.chatApi.getChatInfo(constants.chatInfoUrl(chatId), authManager.getDeslaAuthHeadersWithoutBearer())


    /**
     * PagingConfig(20) sets a page size of 20. The lambda is a factory, so a fresh
     * DatingChatMessagesPagingSource for the same chatId is built on each refresh or invalidation,
     * because a paging source cannot be reused.
     */
    fun getChatMessages(chatId: String) = Pager(PagingConfig(20)) {
        DatingChatMessagesPagingSource(chatId)
    }

    suspend fun getChatQuestions() =
        apiManager.chatApi.getChatQuestions(constants.chatQuestionsUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    /**
     * Same paging setup as getChatMessages but with no argument, so each refresh starts a new
     * DatingChatsPagingSource.
     */
    fun getChats() = Pager(PagingConfig(20)) {
        DatingChatsPagingSource()
    }

    suspend fun getSticker(stickerId: Int) =
        apiManager.chatApi.getSticker(constants.stickerUrl(stickerId), authManager.getDeslaAuthHeadersWithoutBearer())

    /**
     * The fixed third argument 1 is sent on every call, and callers cannot change it.
     */
    suspend fun readMessages(chatId: String) = apiManager.chatApi.readChatMessages(
        constants.readMessagesUrl(chatId),
        authManager.getDeslaAuthHeadersWithoutBearer(),
        1
    )

    /**
     * Same request body as sendUserMessage; only the URL differs, keyed by chat id here. Content
     * fields left null go out as null, and replyMessageId has no default, so callers must pass it
     * even when null.
     */
    suspend fun sendMessage(
        chatId: String,
        type: MessageType,
        message: String? = null,
        images: List<String>? = null,
        questionId: String? = null,
        replyMessageId: String?
    ) = apiManager.chatApi.sendChatMessages(
        constants.sendMessageUrl(chatId),
        authManager.getDeslaAuthHeadersWithoutBearer(),
        DatingSendChatMessageReqBody(
            type = type.value,
            message = message,
            medias = images?.toMutableList(),
            questionId = questionId,
            replyMessageId = replyMessageId
        )
    )

    /**
     * replyMessageId follows three defaulted parameters, so a caller that skips any of them must
     * pass it by name, for example sendUserMessage(id, type, message = text, replyMessageId =
     * null).
     */
    suspend fun sendUserMessage(userId: String, type: MessageType, message: String? = null, images: List<String>? = null, questionId: String? = null, replyMessageId: String?) =
        apiManager.chatApi.sendChatMessages(
            constants.sendUserMessageUrl(userId),
            authManager.getDeslaAuthHeadersWithoutBearer(),
            DatingSendChatMessageReqBody(
                type = type.value,
                message = message,
                medias = images?.toMutableList(),
                questionId = questionId,
                replyMessageId = replyMessageId
            )
        )

    /**
     * Keyed by chat id, not message id, unlike deleteMessage.
     */
    suspend fun unsendMessage(chatId: String) =
        apiManager.chatApi.unsendMessage(constants.unsendMessageUrl(chatId), authManager.getDeslaAuthHeadersWithoutBearer())
}
