package com.alsaria.megaphone.mvvm.model.datasource.remote

import app.base2.AppBaseViewModel
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import com.alsaria.megaphone.mvvm.model.data.form.PostFormReqBody
import com.alsaria.megaphone.mvvm.model.datasource.paging.ChatInfoPagingSource
import com.alsaria.megaphone.mvvm.model.datasource.paging.MpMessagesPagingSource
import n5.x1_2
import n5.y1_2

/**
 * Every request here reads the Megaphone auth headers afresh when it is made; this class keeps
 * none between calls.
 */
class ChatRemoteDataSource : AppBaseViewModel() {
    suspend fun getChatInfo(chatId: String) = apiManager().mpChatApi.getChatInfo(
        constants().chatInfoUrl(chatId),
        authManager().getMpAuthHeaders(),
    )

    /**
     * Same API method as getChatInfo; only the URL differs, keyed by user ID instead of chat ID.
     */
    suspend fun getChatInfoWithUserId(userId: String) = apiManager().mpChatApi.getChatInfo(
        constants().chatInfoWithUserIdUrl(userId),
        authManager().getMpAuthHeaders(),
    )

    /**
     * The lambda builds a new ChatInfoPagingSource each time it runs, so no source instance is
     * reused; page keys are Strings.
     */
    fun getChats() = x1_2<String, MegaphoneChatInfo>(
        y1_2(),
    ) { ChatInfoPagingSource() }

    /**
     * The lambda captures chatId, so each result pages messages of that one chat only.
     */
    fun getChatMessages(chatId: String) = x1_2<String, MegaphoneMessage>(
        y1_2(),
    ) { MpMessagesPagingSource(chatId) }

    suspend fun sendMessage(chatId: String, body: SendMegaphoneChatMessageReqBody) =
        apiManager().mpChatApi.sendChatMessages(
            constants().sendMessageUrl(chatId),
            authManager().getMpAuthHeaders(),
            body,
        )

    suspend fun readMessages(chatId: String) = apiManager().mpChatApi.readChatMessages(
        constants().readMessagesUrl(chatId),
        authManager().getMpAuthHeaders(),
    )

    suspend fun deleteMessage(messageId: String) = apiManager().mpChatApi.deleteMessage(
        constants().deleteMessageUrl(messageId),
        authManager().getMpAuthHeaders(),
    )

    suspend fun unsendMessage(messageId: String) = apiManager().mpChatApi.unsendMessage(
        constants().unsendMessageUrl(messageId),
        authManager().getMpAuthHeaders(),
    )

    /**
     * getForm and postForm both use formUrl(formId); they differ only in the mpFormApi method
     * called.
     */
    suspend fun getForm(formId: String) = apiManager().mpFormApi.getForm(
        constants().formUrl(formId),
        authManager().getMpAuthHeaders(),
    )

    suspend fun postForm(formId: String, body: PostFormReqBody) =
        apiManager().mpFormApi.postForm(
            constants().formUrl(formId),
            authManager().getMpAuthHeaders(),
            body,
        )
}
