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
import n5.x1_2
import n5.y1_2

/**
 * Every call asks authManager for shop auth headers again rather than reusing earlier ones.
 */
class ShopRemoteDataSource : ShopBaseComponent() {

    /**
     * Adding and listing receipts share the my-order URL. Fetch, update and delete go to the
     * address URL built from the id.
     */
    suspend fun addNewReceiptInfo(body: AddNewReceiptInfoReqBody): ApiResponse<ReceiptInfo> {
        return apiManager.getShopApi().addNewReceiptInfo(
            url = constants.getMyOrderUrl(),
            headers = authManager.getShopAuthHeaders(),
            reqBody = body
        )
    }

    suspend fun completeMission(missionId: String): ApiResponse<Unit> {
        return apiManager.getShopApi().completeMission(
            url = constants.getMissionUrl(missionId),
            headers = authManager.getShopAuthHeaders()
        )
    }

    suspend fun deleteReceiptInfo(id: String): ApiResponse<Unit> {
        return apiManager.getShopApi().deleteReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    suspend fun getGiftInfo(id: String): ApiResponse<GiftInfo> {
        return apiManager.getShopApi().getGift(
            url = constants.getGiftUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    /**
     * The lambda builds a new GiftInfoPagingDataSource each time it is called rather than reusing
     * one instance.
     */
    fun getGiftInfoList(category: Currency, order: SortOrder): x1_2<Int, GiftInfo> {
        return x1_2(y1_2()) {
            GiftInfoPagingDataSource(category, order)
        }
    }

    /**
     * The ids are joined into a single "info" query value, e.g. ["a", "b"] becomes info=a,b. An
     * empty list sends an empty info value.
     */
    suspend fun getMissions(list: List<String>): ApiResponse<MissionData> {
        return apiManager.getShopApi().getMissions(
            url = constants.getStoreUrl(),
            headers = authManager.getShopAuthHeaders(),
            queries = list.joinToString(",").let { info ->
                mapOf("info" to info)
            }
        )
    }

    fun getOrderInfoList(): x1_2<Int, OrderInfo> {
        return x1_2(y1_2()) {
            OrderInfoPagingDataSource()
        }
    }

    suspend fun getReceiptInfo(id: String): ApiResponse<ReceiptInfo> {
        return apiManager.getShopApi().getReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders()
        )
    }

    suspend fun getReceiptInfoList(): ApiResponse<List<ReceiptInfo>> {
        return apiManager.getShopApi().getReceiptInfoList(
            url = constants.getMyOrderUrl(),
            headers = authManager.getShopAuthHeaders()
        )
    }

    /**
     * Only currency.value is sent. The detail pages below use the same coins URL and also send
     * year and month.
     */
    suspend fun getWalletHistory(currency: Currency): ApiResponse<List<WalletHistoryInfo>> {
        return apiManager.getShopApi().getWalletHistory(
            url = constants.getCoinsUrl(),
            headers = authManager.getShopAuthHeaders(),
            currency = currency.value
        )
    }

    fun getWalletHistoryDetail(
        currency: Currency,
        year: String,
        month: String
    ): x1_2<Int, WalletHistoryDetailInfo> {
        // Each call of the lambda creates its own data source bound to this currency, year and
        // month.
        return x1_2(y1_2()) {
            WalletHistoryDetailInfoPagingDataSource(currency, year, month)
        }
    }

    suspend fun submitOrder(body: SubmitGiftOrderReqBody): ApiResponse<OrderStatusData> {
        return apiManager.getShopApi().submitOrder(
            url = constants.getAwardsUrl(),
            headers = authManager.getShopAuthHeaders(),
            reqBody = body
        )
    }

    suspend fun updateReceiptInfo(id: String, body: AddNewReceiptInfoReqBody): ApiResponse<Unit> {
        return apiManager.getShopApi().updateReceiptInfo(
            url = constants.getAddressUrl(id),
            headers = authManager.getShopAuthHeaders(),
            reqBody = body
        )
    }

}
