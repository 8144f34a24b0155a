/*
 * Wraps the chat and form endpoints of apis.mpChatApi and apis.mpFormApi, and builds paged lists
 * of chats and messages. Each suspend method builds its URL from mpConstants with the given id,
 * adds auth.getMpAuthHeaders(), and returns the API call's result unchanged, so callers must run
 * it inside a coroutine. The two Pager methods return a new Pager with page size 20 and String
 * keys.
 */
package com.alsaria.megaphone.mvvm.model.datasource.remote

import app.base2.AppBaseViewModel
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import com.alsaria.megaphone.mvvm.model.data.form.PostFormReqBody
import com.alsaria.megaphone.mvvm.model.datasource.paging.MpChatsPagingSource
import com.alsaria.megaphone.mvvm.model.datasource.paging.MpMessagesPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig

class ChatRemoteDataSource : AppBaseViewModel() {
    /**
     * Auth headers are fetched again on every call rather than kept in this class.
     */
    suspend fun getChatInfo(chatId: String) = apis.mpChatApi.getChatInfo(
        mpConstants.getChatDetailUrl(chatId),
        auth.getMpAuthHeaders(),
    )

    /**
     * Same getChatInfo API as above, but the URL is built from a user id instead of a chat id.
     */
    suspend fun getChatInfoWithUserId(userId: String) = apis.mpChatApi.getChatInfo(
        mpConstants.getUserProfileUrl(userId),
        auth.getMpAuthHeaders(),
    )

    /**
     * The factory lambda returns a new paging source on each call, because Paging does not reuse a
     * source after invalidation.
     */
    fun getChats() = Pager<String, MegaphoneChatInfo>(
        PagingConfig(20),
    ) { MpChatsPagingSource() }

    fun getChatMessages(chatId: String) = Pager<String, MegaphoneMessage>(
        PagingConfig(20),
    ) { MpMessagesPagingSource(chatId) }

    suspend fun sendMessage(chatId: String, body: SendMegaphoneChatMessageReqBody) =
        apis.mpChatApi.sendChatMessages(
            mpConstants.getChatMembersUrl(chatId),
            auth.getMpAuthHeaders(),
            body,
        )

    suspend fun readMessages(chatId: String) = apis.mpChatApi.readChatMessages(
        mpConstants.getChatShareUrl(chatId),
        auth.getMpAuthHeaders(),
    )

    suspend fun deleteMessage(messageId: String) = apis.mpChatApi.deleteMessage(
        mpConstants.getMessageDetailUrl(messageId),
        auth.getMpAuthHeaders(),
    )

    suspend fun unsendMessage(messageId: String) = apis.mpChatApi.unsendMessage(
        mpConstants.getMessageShareUrl(messageId),
        auth.getMpAuthHeaders(),
    )

    suspend fun getForm(formId: String) = apis.mpFormApi.getForm(
        mpConstants.getFormUrl(formId),
        auth.getMpAuthHeaders(),
    )

    /**
     * Uses the same mpConstants.getFormUrl(formId) URL as getForm and sends body as given.
     */
    suspend fun postForm(formId: String, body: PostFormReqBody) =
        apis.mpFormApi.postForm(
            mpConstants.getFormUrl(formId),
            auth.getMpAuthHeaders(),
            body,
        )
}
