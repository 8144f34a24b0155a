/*
 * Fetches pages of chat info from the chat API for a Koin-backed paging base class. Each load
 * sends the base URL, the auth headers from AppAuthHeaders, the current key and the load size,
 * then records the response's pagingKey in the inherited nextKey state.
 */
package com.alsaria.megaphone.mvvm.model.datasource.paging

import auth.headers.AppAuthHeaders
import app.base2.BaseKoinComponent
import com.alsaria.megaphone.constants.MpConstants
import com.alsaria.megaphone.mvvm.model.api.MegaphoneApis
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import app.extension.unwrapOrThrow
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import androidx.paging.PagingSource as PageSource

internal class MpChatsPagingSource : BaseKoinComponent<String, MegaphoneChatInfo>() {
    private val authManager: AppAuthHeaders by GlobalContext.get().inject()
    private val apiManager: MegaphoneApis by inject()
    private val constants: MpConstants by inject()

    /**
     * A null first key means the first getChats call goes out with next = null.
     */
    override fun getFirstKey(): String? {
        return null
    }

    override suspend fun getData(key: String?, params: PageSource.LoadParams<String>): List<MegaphoneChatInfo> {
        // params.loadSize is passed as count, so the size of each request follows what the Paging
        // load asks for.
        val response = apiManager.mpChatApi.getChats(
            url = constants.getBaseUrl(),
            headers = authManager.getMpAuthHeaders(),
            next = key,
            count = params.loadSize,
        ).unwrapOrThrow()
        // Each call overwrites nextKey, so it only ever holds the pagingKey of the latest
        // response.
        nextKey = response.pagingKey
        return response.data
    }
}
