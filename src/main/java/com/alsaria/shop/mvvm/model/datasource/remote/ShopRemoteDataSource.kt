/*
 * Wraps each shop API call with its endpoint URL and authorization headers. Single-shot calls
 * build the URL from constants, attach authManager.getShopAuthHeaders(), and hand back the raw
 * ApiResponse without unwrapping it, so callers handle errors. List screens get Pager objects with
 * a page size of 20. Each Pager's factory lambda builds a new paging data source with the captured
 * arguments. apiManager, constants and authManager are not declared here and are used as members
 * of ShopBaseComponent.
 */
package com.alsaria.shop.mvvm.model.datasource.remote

import api.response.ApiResponse
import app.models.Currency
import app.models.SortOrder
import app.shop.base.ShopBaseComponent
import com.alsaria.shop.mvvm.model.data.AddNewReceiptInfoReqBody
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.OrderInfo
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.alsaria.shop.mvvm.model.data.SubmitGiftOrderReqBody
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import com.alsaria.shop.mvvm.model.datasource.paging.GiftInfoPagingDataSource
import com.alsaria.shop.mvvm.model.datasource.paging.OrderInfoPagingDataSource
import com.alsaria.shop.mvvm.model.datasource.paging.WalletHistoryDetailInfoPagingDataSource
import androidx.paging.Pager
import androidx.paging.PagingConfig

class ShopRemoteDataSource : ShopBaseComponent() {

    /**
     * Uses the same getMyOrderUrl() endpoint as getReceiptInfoList; the two calls differ only by
     * which shopApi method sends the request.
     */
    suspend fun addNewReceiptInfo(body: AddNewReceiptInfoReqBody): ApiResponse<ReceiptInfo> {
        return apiManager.shopApi.addNewReceiptInfo(
            url = constants.getMyOrderUrl(),
            headers = authManager.getShopAuthHeaders(),
            body = body
        )
    }

    suspend fun completeMission(missionId: String): ApiResponse<Unit> {
        return apiManager.shopApi.completeMission(
            url = constants.getMissionUrl(missionId),
            headers = authManager.getShopAuthHeaders()
        )
    }

    /**
     * Delete, get and update of one receipt all target getAddressUrl(id), and the shopApi method
     * chooses the operation.
     */
    suspend fun deleteReceiptInfo(id: String): ApiResponse<Unit> {
        return apiManager.shopApi.deleteReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    suspend fun getGiftInfo(id: String): ApiResponse<GiftInfo> {
        return apiManager.shopApi.getGift(
            url = constants.getGiftUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    /**
     * Pager calls the lambda whenever it needs a new PagingSource, such as after invalidation, so
     * each one starts with the same category and order. PagingConfig(20) sets pageSize to 20, and
     * androidx paging's default initial load size is three times that, which is 60.
     */
    fun getGiftInfoList(category: Currency, order: SortOrder): Pager<Int, GiftInfo> {
        return Pager(PagingConfig(20)) {
            GiftInfoPagingDataSource(category, order)
        }
    }

    /**
     * The mission ids are joined with commas into one "info" query parameter. For example, ["a",
     * "b"] becomes info=a,b.
     */
    suspend fun getMissions(list: List<String>): ApiResponse<MissionData> {
        return apiManager.shopApi.getMissions(
            url = constants.getStoreUrl(),
            headers = authManager.getShopAuthHeaders(),
            queryMap = list.joinToString(",").let { info ->
                mapOf("info" to info)
            }
        )
    }

    /**
     * Takes no filters, so every source this pager creates is built the same way.
     */
    fun getOrderInfoList(): Pager<Int, OrderInfo> {
        return Pager(PagingConfig(20)) {
            OrderInfoPagingDataSource()
        }
    }

    suspend fun getReceiptInfo(id: String): ApiResponse<ReceiptInfo> {
        return apiManager.shopApi.getReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    suspend fun getReceiptInfoList(): ApiResponse<List<ReceiptInfo>> {
        return apiManager.shopApi.getReceiptInfoList(
            url = constants.getMyOrderUrl(),
            headers = authManager.getShopAuthHeaders()
        )
    }

    /**
     * Sends currency.value, not the Currency object, as the currency parameter.
     */
    suspend fun getWalletHistory(currency: Currency): ApiResponse<List<WalletHistoryInfo>> {
        return apiManager.shopApi.getWalletHistory(
            url = constants.getCoinsUrl(),
            headers = authManager.getShopAuthHeaders(),
            currency = currency.value
        )
    }

    /**
     * year and month pass through unchanged as strings into each new
     * WalletHistoryDetailInfoPagingDataSource.
     */
    fun getWalletHistoryDetail(
        currency: Currency,
        year: String,
        month: String
    ): Pager<Int, WalletHistoryDetailInfo> {
        return Pager(PagingConfig(20)) {
            WalletHistoryDetailInfoPagingDataSource(currency, year, month)
        }
    }

    /**
     * Posts the gift order body to the awards URL and returns the order status in the response.
     */
    suspend fun submitOrder(body: SubmitGiftOrderReqBody): ApiResponse<OrderStatusData> {
        return apiManager.shopApi.submitOrder(
            url = constants.getAwardsUrl(),
            headers = authManager.getShopAuthHeaders(),
            body = body
        )
    }

    /**
     * Sends the same request body type that addNewReceiptInfo uses, but to the per-id address URL.
     */
    suspend fun updateReceiptInfo(id: String, body: AddNewReceiptInfoReqBody): ApiResponse<Unit> {
        return apiManager.shopApi.updateReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders(),
            body = body
        )
    }

}
