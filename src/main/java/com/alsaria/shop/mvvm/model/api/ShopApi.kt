/*
 * Declares the shop's Retrofit endpoints as suspend functions, each wrapped in ApiResponse. Every
 * call takes a full request URL through @Url and caller-built headers through @HeaderMap, so the
 * URL comes from the caller rather than from the Retrofit base. Paged lists share a next/count
 * pair; Retrofit leaves out any @Query whose value is null, so a null next is simply not sent.
 */
package com.alsaria.shop.mvvm.model.api

import com.alsaria.shop.mvvm.model.data.AddNewReceiptInfoReqBody
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.data.GiftInfoData
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.OrderInfoData
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.alsaria.shop.mvvm.model.data.SubmitGiftOrderReqBody
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailData
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShopApi {

    //region Gift
    @GET
    suspend fun getGiftInfoData(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("currency") currency: String?,
        @Query("order") order: String,
        @Query("next") next: Int?,
        @Query("count") count: Int,
    ): ApiResponse<GiftInfoData>


    /**
     * Fetches a single gift; the URL alone decides which one.
     */
    @GET
    suspend fun getGift(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<GiftInfo>
    //endregion

    //region Receipt
    @GET
    suspend fun getReceiptInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<ReceiptInfo>

    /**
     * Returns every saved receipt entry as a plain list with no paging.
     */
    @GET
    suspend fun getReceiptInfoList(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<List<ReceiptInfo>>

    /**
     * Reuses the add-request body for a PATCH; the response carries no payload.
     */
    @PATCH
    suspend fun updateReceiptInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: AddNewReceiptInfoReqBody,
    ): ApiResponse<Unit>

    /**
     * Unlike the update, this returns the created ReceiptInfo.
     */
    @POST
    suspend fun addNewReceiptInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: AddNewReceiptInfoReqBody,
    ): ApiResponse<ReceiptInfo>

    /**
     * No body is sent, so the entry to delete must be named in the URL.
     */
    @DELETE
    suspend fun deleteReceiptInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<Unit>
    //endregion

    //region Order
    @GET
    suspend fun getOrderInfoData(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("buyer") buyer: Boolean,
        @Query("next") next: Int?,
        @Query("count") count: Int,
    ): ApiResponse<OrderInfoData>

    /**
     * Returns OrderStatusData rather than Unit, so callers can read the outcome of the order.
     */
    @POST
    suspend fun submitOrder(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitGiftOrderReqBody,
    ): ApiResponse<OrderStatusData>
    //endregion

    @GET
    suspend fun getMissions(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>,
    ): ApiResponse<MissionData>

    @POST
    suspend fun completeMission(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<Unit>

    /**
     * currency is non-null here and is therefore always sent.
     */
    @GET
    suspend fun getWalletHistory(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("currency") currency: String,
    ): ApiResponse<List<WalletHistoryInfo>>

    /**
     * year and month are always sent as strings; next and count page within that month.
     */
    @GET
    suspend fun getWalletHistoryDetail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("currency") currency: String,
        @Query("year") year: String,
        @Query("month") month: String,
        @Query("next") next: Int?,
        @Query("count") count: Int,
    ): ApiResponse<WalletHistoryDetailData>
}
