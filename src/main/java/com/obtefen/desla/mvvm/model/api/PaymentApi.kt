package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.obtefen.desla.mvvm.model.data.payment.GetIapProductsResBody
import com.obtefen.desla.mvvm.model.data.payment.UseCouponResBody
import com.obtefen.desla.mvvm.model.data.payment.VerifyReceiptReqBody
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.y_2

interface PaymentApi {
    /**
     * All three queries are non-null strings, so they are always sent and must be supplied by the
     * caller.
     */
    @f_2
    suspend fun getProducts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("platform")purchasePlatform: String,
        @t_2("region")region: String,
        @t_2("type")type: String,
    ):ApiResponse<GetIapProductsResBody>

    @o_2
    suspend fun verifyReceipt(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 verifyReceiptReqBody: VerifyReceiptReqBody
    ):ApiResponse<Unit>

    /**
     * There is no body or query here. Everything this call sends is in url and headers.
     */
    @n_2
    suspend fun useCoupon(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
    ): ApiResponse<UseCouponResBody>

}
