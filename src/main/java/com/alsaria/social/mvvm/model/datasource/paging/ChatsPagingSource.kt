/*
 * Pages the chat list from the chat API, sending the page key as before, params.loadSize as count
 * and the app auth headers with each request.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import app.extension.unwrapOrThrow

internal class ChatsPagingSource : SocialTypedBase<ChatInfo>() {

    override suspend fun getData(key: Long, params: LoadParams<Long>) =
        apiManager.chatApi.getChats(
            url = constants.url1001(),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize
        ).unwrapOrThrow()
}
