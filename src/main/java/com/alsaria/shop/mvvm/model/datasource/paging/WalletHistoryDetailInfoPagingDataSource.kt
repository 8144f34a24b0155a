/*
 * Loads wallet history detail entries for one currency, year and month, one page at a time.
 * getData asks the shop API for params.loadSize entries starting at the current key. It unwraps
 * the response with unwrapOrThrow and stores the response's pagingKey in the inherited nextKey
 * field before returning the page's entries.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.shop.mvvm.model.datasource.paging

import app.extension.unwrapOrThrow
import app.models.Currency
import app.shop.base.ShopKoinBase
import auth.headers.AppAuthHeaders
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailData
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo
import androidx.paging.PagingSource
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class WalletHistoryDetailInfoPagingDataSource(
    private val currency: Currency,
    private val year: String,
    private val month: String
) : ShopKoinBase<Int, WalletHistoryDetailInfo>() {

    private val apiManager: ShopApiHolder by inject()
    private val constants: ShopConstants by inject()

    // Resolved from the root scope of the globally started Koin application
    private val authManager: AppAuthHeaders by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * nextKey is set as a side effect here. For example, a response with pagingKey 40 sets nextKey
     * to 40, while only data.data is returned as the page.
     */
    override suspend fun getData(key: Int?, params: PagingSource.LoadParams<Int>): List<WalletHistoryDetailInfo> {
        return apiManager.shopApi.getWalletHistoryDetail(
            url = constants.getCoinsUrl(),
            headers = authManager.getShopAuthHeaders(),
            currency = currency.value,
            year = year,
            month = month,
            next = key,
            count = params.loadSize
        ).unwrapOrThrow<WalletHistoryDetailData>().let { data ->
            nextKey = data.pagingKey
            data.data
        }
    }

    /**
     * A null first key means the first request sends next = null, and year and month narrow the
     * results.
     */
    override fun getFirstKey(): Int? = null
}
