/*
 * Declares the in-app purchase endpoints that ApiServices turns into a Retrofit proxy: listing
 * products, submitting a receipt and using a coupon, each with a caller-supplied URL and headers.
 */
package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.obtefen.desla.mvvm.model.data.payment.GetIapProductsResBody
import com.obtefen.desla.mvvm.model.data.payment.UseCouponResBody
import com.obtefen.desla.mvvm.model.data.payment.VerifyReceiptReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentApi {
    /**
     * All three query values are non-null strings, so platform, region and type are sent on every
     * request, even when empty.
     */
    @GET
    suspend fun getProducts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("platform")purchasePlatform: String,
        @Query("region")region: String,
        @Query("type")type: String,
    ):ApiResponse<GetIapProductsResBody>

    @POST
    suspend fun verifyReceipt(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body verifyReceiptReqBody: VerifyReceiptReqBody
    ):ApiResponse<Unit>

    @PATCH
    suspend fun useCoupon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<UseCouponResBody>

}
