/*
 * Talks to the payment API for the billing flow: listing auto-renew products for Android in the
 * device's region, redeeming a coupon, and sending a store purchase for verification. The product
 * and coupon calls take an optional access token for their headers, while verifyReceipt uses the
 * default header map. The Application is held only for its package name.
 */
package com.obtefen.desla.mvvm.model.datasource.remote

import android.app.Application

import base.DeslaBaseFragment as BaseRemoteDataSource
import billing.ProductType
import com.android.billingclient.api.Purchase
import api.response.ApiResponse

import com.obtefen.desla.mvvm.model.data.payment.VerifyReceiptReqBody
import java.util.Locale

class PaymentRemoteDataSource(private val application: Application) : BaseRemoteDataSource() {

    companion object {
        private const val KEY_ANDROID = "Android"
        private const val KEY_AUTO_RENEW = "auto-renew"
    }

    /**
     * region is read from the default Locale on every call, so it follows the device locale at
     * request time rather than a value stored in the class.
     */
    suspend fun getIapProducts(deslaAccessToken: String?) = apiManager.paymentApi.getProducts(
        url = constants.iapProductsUrl(deslaManager.serviceId),
        headers = authManager.getDeslaAuthHeadersWithoutBearer(deslaAccessToken),
        purchasePlatform = KEY_ANDROID,
        region = Locale.getDefault().country,
        type = ProductType.AutoRenew.value
    )

    suspend fun useCoupon(deslaAccessToken: String?, coupon: String) = apiManager.paymentApi.useCoupon(
        constants.useCouponUrl(deslaManager.serviceId, coupon),
        headers = authManager.getDeslaAuthHeadersWithoutBearer(deslaAccessToken)
    )

    /**
     * The server checks the purchase token with the store for this app's package and the
     * purchased subscription.
     */
    suspend fun verifyReceipt(purchase: Purchase): ApiResponse<Unit> = apiManager.paymentApi.verifyReceipt(
        constants.verifyReceiptUrl(),
        authManager.getDeslaAuthHeadersWithoutBearer(),
        VerifyReceiptReqBody(
            receipt = purchase.purchaseToken,
            platform = KEY_ANDROID,
            type = KEY_AUTO_RENEW,
            packageName = application.packageName,
            subscriptionId = purchase.products.first()
        )
    )
}
