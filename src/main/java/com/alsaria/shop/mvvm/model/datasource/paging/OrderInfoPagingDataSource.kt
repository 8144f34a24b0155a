/*
 * Loads pages of orders from the awards URL, with the buyer flag set, and returns each page as it
 * arrives. getData sends the current key and the load size, stores the response's paging key in
 * the inherited nextKey and hands back the items with no filtering or sorting.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.shop.mvvm.model.datasource.paging

import auth.headers.AppAuthHeaders
import app.shop.base.ShopKoinBase
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import com.alsaria.shop.mvvm.model.data.OrderInfo
import app.extension.unwrapOrThrow
import androidx.paging.PagingSource
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class OrderInfoPagingDataSource : ShopKoinBase<Int, OrderInfo>() {

    private val apiManager: ShopApiHolder by inject()

    private val constants: ShopConstants by inject()

    // Resolved from the global root scope; Koin must already be started.
    private val authManager: AppAuthHeaders by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * With no starting key, the first request sends next = null.
     */
    override fun getFirstKey(): Int? = null

    override suspend fun getData(key: Int?, params: PagingSource.LoadParams<Int>): List<OrderInfo> {
        val data = apiManager.shopApi.getOrderInfoData(
            url = constants.getAwardsUrl(),
            headers = authManager.getShopAuthHeaders(),
            buyer = true,
            next = key,
            count = params.loadSize,
        ).unwrapOrThrow()
        // This is assigned only after the response unwraps, so a throw keeps the previous key.
        nextKey = data.pagingKey
        return data.data
    }
}
