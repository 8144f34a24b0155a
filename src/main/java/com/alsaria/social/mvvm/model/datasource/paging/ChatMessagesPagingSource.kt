package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import network.unwrapOrThrow

/**
 * The chat id is fixed at construction and built into the request URL, so each chat needs its own
 * source.
 */
internal class ChatMessagesPagingSource(
    private val chatId: String
) : SocialTypedBase() {

    override suspend fun getData(key: Long, params: LoadParams<Long>) =
        apiManager.chatApi.getChatMessages(
            id = constants.chatMessagesUrl(chatId),
            headers = authManager.getAppAuthHeaders(),
            after = key,
            count = params.loadSize
        ).unwrapOrThrow()
}
