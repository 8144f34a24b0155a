package com.obtefen.desla.mvvm.model.datasource.paging

import apiresult.unwrapOrThrow
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.api.ApiServices
import n5.k2_2
import org.koin.core.component.inject
import pagingsource.BasePagingSource

class DatingChatsPagingSource() : BasePagingSource() {


    private val apiManager: ApiServices by inject()

    private val constants: DeslaConstants by inject()


    /**
     * chatsUrl() takes no id, so every instance requests the same list. Only pageIndex and
     * loadSize.a change between calls.
     */
    override suspend fun getData(pageIndex: Long, loadSize: k2_2.a_2) =
        apiManager.chatApi.getChats(
            chatId = constants.chatsUrl(),
            headers = authManager.getDeslaAuthHeadersWithoutBearer(),
            page = pageIndex,
            per_page = loadSize.a
        ).unwrapOrThrow()
}
