/*
 * Fetches pages of messages for the single chat given by chatId, using the same pattern as the
 * chat list source. The request URL comes from chatId, the auth headers come from AppAuthHeaders,
 * and each response's pagingKey is stored in the inherited nextKey.
 */
package com.alsaria.megaphone.mvvm.model.datasource.paging

import auth.headers.AppAuthHeaders
import app.base2.BaseKoinComponent
import com.alsaria.megaphone.constants.MpConstants
import com.alsaria.megaphone.mvvm.model.api.MegaphoneApis
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import app.extension.unwrapOrThrow
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import androidx.paging.PagingSource as PageSource

internal class MpMessagesPagingSource(
    private val chatId: String,
): BaseKoinComponent<String, MegaphoneMessage>() {
    private val authManager: AppAuthHeaders by GlobalContext.get().inject()
    private val apiManager: MegaphoneApis by inject()
    private val constants: MpConstants by inject()

    /**
     * With no first key, the first getChatMessages call sends next = null.
     */
    override fun getFirstKey(): String? {
        return null
    }

    override suspend fun getData(key: String?, params: PageSource.LoadParams<String>): List<MegaphoneMessage> {
        // The URL is built from chatId on every call, so one instance only ever pages a single
        // chat.
        val response = apiManager.mpChatApi.getChatMessages(
            url = constants.getChatMembersUrl(chatId),
            headers = authManager.getMpAuthHeaders(),
            next = key,
            count = params.loadSize,
        ).unwrapOrThrow()
        // nextKey is replaced on each load and keeps only the key from the most recent response.
        nextKey = response.pagingKey
        return response.data
    }
}
