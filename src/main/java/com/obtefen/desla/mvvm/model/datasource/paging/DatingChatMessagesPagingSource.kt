package com.obtefen.desla.mvvm.model.datasource.paging

import apiresult.unwrapOrThrow
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.api.ApiServices
import n5.k2_2
import org.koin.core.component.inject
import pagingsource.BasePagingSource

class DatingChatMessagesPagingSource(
    private val chatId: String
) : BasePagingSource() {
    private val apiManager: ApiServices by inject()

    private val constants: DeslaConstants by inject()

    /**
     * The chatId argument gets a URL built from this chat's id, not the raw id. pageIndex and
     * loadSize.a are passed through unchanged as page and per_page.
     */
    override suspend fun getData(pageIndex: Long, loadSize: k2_2.a_2) =
        apiManager.chatApi.getChatMessages(
            chatId = constants.chatMessagesUrl(chatId),
            headers = authManager.getDeslaAuthHeadersWithoutBearer(),
            page = pageIndex,
            per_page = loadSize.a
        ).unwrapOrThrow()
}
