package com.obtefen.desla.mvvm.model.datasource.remote

import base.BaseRemoteDataSource
import chat.ChatMessageType
import com.obtefen.desla.mvvm.model.data.DatingAnswerChatQuestionBody
import com.obtefen.desla.mvvm.model.data.DatingSendChatMessageReqBody
import com.obtefen.desla.mvvm.model.datasource.paging.DatingChatMessagesPagingSource
import com.obtefen.desla.mvvm.model.datasource.paging.DatingChatsPagingSource

import pagination.PagedLoader
import pagination.PagedLoaderConfig

/**
 * Every request below builds its auth headers from getDeslaAuthHeadersWithoutBearer() at call
 * time, so each call sends whatever auth state is current then.
 */
internal class ChatRemoteDataSource : BaseRemoteDataSource() {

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
     * The lambda builds a fresh DatingChatMessagesPagingSource bound to this chatId each time the
     * loader invokes it.
     */
    fun getChatMessages(chatId: String) = PagedLoader(PagedLoaderConfig()) {
        DatingChatMessagesPagingSource(chatId)
    }

    suspend fun getChatQuestions() =
        apiManager.chatApi.getChatQuestions(constants.chatQuestionsUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    fun getChats() = PagedLoader(PagedLoaderConfig()) {
        DatingChatsPagingSource()
    }

    suspend fun getSticker(stickerId: Int) =
        apiManager.chatApi.getSticker(constants.stickerUrl(stickerId), authManager.getDeslaAuthHeadersWithoutBearer())

    suspend fun readMessages(chatId: String) = apiManager.chatApi.readChatMessages(
        constants.readMessagesUrl(chatId),
        authManager.getDeslaAuthHeadersWithoutBearer(),
        1
    )

    /**
     * Same request body as sendUserMessage; only the URL differs, keyed by chat id here. Content
     * fields left null go out as null, and now has no default, so callers must pass it even when
     * null.
     */
    suspend fun sendMessage(
        chatId: String,
        type: ChatMessageType,
        text: String? = null,
        files: List<String>? = null,
        stickerId: String? = null,
        now: String?
    ) = apiManager.chatApi.sendChatMessages(
        constants.sendMessageUrl(chatId),
        authManager.getDeslaAuthHeadersWithoutBearer(),
        DatingSendChatMessageReqBody(
            type = type.value,
            text = text,
            files = files,
            stickerId = stickerId,
            now = now
        )
    )

    suspend fun sendUserMessage(userId: String, type: ChatMessageType, text: String? = null, files: List<String>? = null, stickerId: String? = null, now: String?) =
        apiManager.chatApi.sendChatMessages(
            constants.sendUserMessageUrl(userId),
            authManager.getDeslaAuthHeadersWithoutBearer(),
            DatingSendChatMessageReqBody(
                type = type.value,
                text = text,
                files = files,
                stickerId = stickerId,
                now = now
            )
        )

    /**
     * Keyed by chat id, not message id as in deleteMessage.
     */
    suspend fun unsendMessage(chatId: String) =
        apiManager.chatApi.unsendMessage(constants.unsendMessageUrl(chatId), authManager.getDeslaAuthHeadersWithoutBearer())
}
