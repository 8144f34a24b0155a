/*
 * Loads pages of chats: getData calls the chat API's getChats on constants.chatsUrl() with the
 * auth headers from authManager.getDeslaAuthHeadersWithoutBearer(). It sends the page key as
 * before and the pager's requested size as count, then returns the unwrapped result or throws.
 */
package com.obtefen.desla.mvvm.model.datasource.paging

import app.extension.unwrapOrThrow
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.api.ApiServices
import androidx.paging.PagingSource
import org.koin.core.component.inject
import base.DeslaBaseActivity
import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class DatingChatsPagingSource() : DeslaBaseActivity<DatingChatInfo>() {


    private val apiManager: ApiServices by inject()

    private val constants: DeslaConstants by inject()


    /**
     * The Paging library can request a larger first load than later loads, so count takes
     * loadSize.loadSize on each call.
     */
    override suspend fun getData(pageIndex: Long, loadSize: PagingSource.LoadParams<Long>) =
        apiManager.chatApi.getChats(
            url = constants.chatsUrl(),
            headers = authManager.getDeslaAuthHeadersWithoutBearer(),
            before = pageIndex,
            count = loadSize.loadSize
        ).unwrapOrThrow()
}
