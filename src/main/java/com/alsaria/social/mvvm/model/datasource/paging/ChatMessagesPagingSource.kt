/*
 * Pages one chat's messages from the chat API, passing the page key as before and the requested
 * load size as count.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import androidx.paging.PagingSource.LoadParams
import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import app.extension.unwrapOrThrow

internal class ChatMessagesPagingSource(
    private val chatId: String
) : SocialTypedBase<MessageInfo>() {

    /**
     * The chatId given at construction decides what url1005 builds, so every page comes from the
     * same chat.
     */
    override suspend fun getData(key: Long, params: LoadParams<Long>) =
        apiManager.chatApi.getChatMessages(
            url = constants.url1005(chatId),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize
        ).unwrapOrThrow()
}
