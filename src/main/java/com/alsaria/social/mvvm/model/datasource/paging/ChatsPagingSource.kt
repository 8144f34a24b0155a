package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import network.unwrapOrThrow

internal class ChatsPagingSource : SocialTypedBase() {

    /**
     * Unlike the post sources, the fetched chats are returned without being written to the
     * database.
     */
    override suspend fun getData(key: Long, params: LoadParams<Long>) =
        apiManager.chatApi.getChats(
            id = constants.chatsUrl(),
            headers = authManager.getAppAuthHeaders(),
            after = key,
            count = params.loadSize
        ).unwrapOrThrow()
}
