package com.obtefen.desla.mvvm.model.datasource.remote

import android.app.Application

import base.BaseRemoteDataSource
import billing.ProductType
import com.android.billingclient.api.Purchase
import api.response.ApiResponse

import java.util.Locale

/**
 * Product and coupon calls take the access token explicitly instead of relying only on the stored
 * one.
 */
internal class PaymentRemoteDataSource(private val application: Application) : BaseRemoteDataSource() {

    companion object {
        private const val KEY_ANDROID = "Android"
        private const val KEY_AUTO_RENEW = "auto-renew"
    }

    /**
     * Country comes from the device default locale at call time, so the product list can change
     * with locale settings. Platform and subscription type are fixed.
     */
    suspend fun getIapProducts(deslaAccessToken: String?) = apiManager.paymentApi.getProducts(
        url = constants.iapProductsUrl(deslaManager.serviceId),
        headers = authManager.getDeslaAuthHeadersWithoutBearer(deslaAccessToken),
        platform = KEY_ANDROID,
        country = Locale.getDefault().country,
        subscriptionType = ProductType.AutoRenew.value
    )

    /**
     * The coupon code is placed in the URL, not in a body.
     */
    suspend fun useCoupon(deslaAccessToken: String?, coupon: String) = apiManager.paymentApi.useCoupon(
        constants.useCouponUrl(deslaManager.serviceId, coupon),
        headers = authManager.getDeslaAuthHeadersWithoutBearer(deslaAccessToken)
    )

    suspend fun verifyReceipt(purchase: Purchase): ApiResponse<Unit> {
        apiManager.paymentApi
        constants.verifyReceiptUrl()
        authManager.getDeslaAuthHeadersWithoutBearer()
        // No request is sent; verification always fails with a NullPointerException.
        throw NullPointerException()
    }
}
