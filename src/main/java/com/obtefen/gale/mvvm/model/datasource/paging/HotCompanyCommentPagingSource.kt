/*
 * Loads pages of hot company comments for the Paging library by calling the rate API with an auth
 * key, the app auth headers, the page key and the requested load size. Its Koin dependencies are
 * lazy, so they resolve on the first getData call.
 */
package com.obtefen.gale.mvvm.model.datasource.paging

import app.extension.unwrapOrThrow
import auth.headers.AppAuthHeaders
import com.obtefen.gale.constants.Constants
import com.obtefen.gale.mvvm.model.api.RateApiProvider
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import androidx.paging.PagingSource
import org.koin.core.component.inject
import paging.LongKeyPagingSource

internal class HotCompanyCommentPagingSource : LongKeyPagingSource<CompanyComment>() {
    override suspend fun getData(
        key: Long,
        params: PagingSource.LoadParams<Long>
    ): List<CompanyComment> {
        // Page size comes from params.loadSize, so with PagingConfig(20) the first load asks for
        // 60 items (three pages by default) and later loads ask for 20.
        return apiManager.rateApi.getHotCompanyComments(
            constants.authKey,
            authManager.getAppAuthHeaders(),
            key,
            params.loadSize
        ).unwrapOrThrow()
    }

    private val authManager by inject<AppAuthHeaders>()
    private val apiManager by inject<RateApiProvider>()
    private val constants by inject<Constants>()
}
