package com.obtefen.desla.mvvm.model.datasource.paging

import app.extension.unwrapOrThrow
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.api.ApiServices
import androidx.paging.PagingSource
import org.koin.core.component.inject
import base.DeslaBaseActivity
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class DatingChatMessagesPagingSource(
    private val chatId: String
) : DeslaBaseActivity<DatingMessageInfo>() {
    private val apiManager: ApiServices by inject()

    private val constants: DeslaConstants by inject()

    /**
     * The chatId argument gets a URL built from this chat's id, not the raw id. pageIndex and
     * loadSize.loadSize are passed through unchanged as before and count.
     */
    override suspend fun getData(pageIndex: Long, loadSize: PagingSource.LoadParams<Long>) =
        apiManager.chatApi.getChatMessages(
            url = constants.chatMessagesUrl(chatId),
            headers = authManager.getDeslaAuthHeadersWithoutBearer(),
            before = pageIndex,
            paging = loadSize.loadSize
        ).unwrapOrThrow()
}
