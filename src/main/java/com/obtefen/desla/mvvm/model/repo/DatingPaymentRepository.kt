/*
 * Connects a payment backend with Google Play Billing: it loads in-app product lists from the
 * server, attaches Play ProductDetails to each one, restores and verifies purchases, and redeems
 * coupons. Restored purchases are written to the shared DatingRepository, lifetime ones as
 * activePurchase and subscriptions as pendingPurchase. Public Flow methods run their work inside
 * BaseRepository's requestFlow and report through callOnSuccess or callOnSimpleSuccess. Failures
 * surface as exceptions thrown inside those blocks.
 */
package com.obtefen.desla.mvvm.model.repo

import android.content.Context
import paging.BaseRepository
import app.billing.BillingManager
import app.billing.ProductInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.payment.GetIapProductsResBody
import com.obtefen.desla.mvvm.model.data.payment.IapProduct
import com.obtefen.desla.mvvm.model.data.payment.UseCouponResBody
import com.obtefen.desla.mvvm.model.datasource.remote.PaymentRemoteDataSource
import dating.profile.DatingRepository
import app.extension.isNetworkAvailable
import app.extension.unwrapOrThrow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import app.payment.toProductInfo
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import com.android.billingclient.api.ProductDetails
import repository.RepositoryException
import repository.Result

class DatingPaymentRepository(
    private val context: Context,
    private val remote: PaymentRemoteDataSource,
    private val authLocal: AuthLocalDataSource,
    private val billingCenter: BillingManager,
) : BaseRepository() {

    /**
     * Resolved lazily from Koin's global context, so the first read does the lookup; this is the
     * shared holder that the purchase fields below are written to.
     */
    val deslaManager: DatingRepository
        by GlobalContext.get().inject<DatingRepository>()

    /**
     * Makes one billing query per product, in sequence, and sets productDetails on the same
     * objects it returns; a product with no match keeps null, e.g. three products cost three
     * queries.
     */
    private suspend fun appendProductDetails(
        iapProducts: List<IapProduct>,
    ): List<IapProduct> = iapProducts.map {
        val sdkProduct = it.toProductInfo()
        it.productDetails = billingCenter.queryProductDetails(listOf(sdkProduct)).firstOrNull()
        it
    }

    private fun verifyLifetimeProduct(purchase: Purchase) {
        // Stored directly, with no server verification.
        deslaManager.activePurchase = purchase
    }

    private suspend fun verifySubscriptionProduct(pendingProduct: Purchase) {
        // Set before the network check, so the purchase is kept even offline or if verification
        // then throws.
        deslaManager.pendingPurchase = pendingProduct

        if (context.isNetworkAvailable()) {
            // The server receipt check runs only when a network is available; a failed unwrap
            // throws out of the caller's flow.
            remote.verifyReceipt(pendingProduct).unwrapOrThrow()
        }
    }

    /* ================================== Remote API Methods ================================== */

    fun getIapProducts(): Flow<Result<GetIapProductsResBody>> = requestFlow {
        // A failed server call throws here, before any billing queries are made.
        val resBody = remote.getIapProducts(authLocal.getAppToken()).unwrapOrThrow()

        // Products are enriched before the campaign list, one after the other.
        val products = appendProductDetails(resBody.products)
        val campaign = appendProductDetails(resBody.campaign)
        callOnSuccess(GetIapProductsResBody(products, campaign))
    }

    fun verifyReceipt(purchaseList: List<Purchase>): Flow<Result<Unit>> = requestFlow {
        // Get the first purchase result in List<Purchase> and continue process
        purchaseList.firstOrNull()?.also { purchase ->
            verifySubscriptionProduct(purchase)
            callOnSimpleSuccess()
            return@requestFlow
        } ?: throw RepositoryException("verifyReceipt error: purchase list is empty")
    }

    suspend fun consumeProductForDebug() {
        // Queries the lifetime id as an in-app product.
        val productId = constants.lifetimeProductId
        val product = ProductInfo(productId, BillingClient.ProductType.INAPP)
        // Consume every product of each owned lifetime purchase
        billingCenter.validateProducts(listOf(product)).forEach { purchase ->
            purchase.products.forEach { billingCenter.consumeProduct(it) }
        }
    }

    /* ================================== Google Billing Methods ================================== */

    // [Subs only] Restore subs product (subscription product)
    private suspend fun getSubscriptionPurchases(): List<Purchase> {
        // Both subscription periods are checked in one validateProducts call.
        val product1 = ProductInfo(constants.subscriptionMonthlyId, BillingClient.ProductType.SUBS)
        val product2 = ProductInfo(constants.subscriptionYearlyId, BillingClient.ProductType.SUBS)

        // validate product1 or product2, one of them can succeed and return Purchase object
        return billingCenter.validateProducts(listOf(product1, product2))
    }

    private suspend fun getLifetimePurchases(): List<Purchase> {
        val product = ProductInfo(constants.lifetimeProductId, BillingClient.ProductType.SUBS)
        return billingCenter.validateProducts(listOf(product))
    }

    suspend fun getSubscriptionProductDetails(productId: String): ProductDetails? {
        return getProductDetails(productId, BillingClient.ProductType.SUBS)
    }

    suspend fun getLifetimeProductDetails(productId: String): ProductDetails? {
        return getProductDetails(productId, BillingClient.ProductType.INAPP)
    }

    /**
     * Lifetime ownership is checked first; subscriptions are queried only when no lifetime
     * purchase is returned.
     */
    fun restorePurchase(): Flow<Result<Unit>> = requestFlow {
        // Step 1: Restore lifetime product first
        delay(500)
        val lifetimeProductId: String = constants.lifetimeProductId
        val lifetimeProduct = ProductInfo(lifetimeProductId, BillingClient.ProductType.INAPP)
        val lifePurchaseList: List<Purchase> = billingCenter.validateProducts(listOf(lifetimeProduct))

        // takeIf turns an empty list into null, which selects the run branch; a non-empty list
        // passes through also, so the elvis is skipped.
        lifePurchaseList.takeIf { it.isNotEmpty() }
            ?.also {
                verifyLifetimeProduct(it.first())
                callOnSimpleSuccess()
            }
            ?: run {
                // Step 2: Restore subscription product
                val subsPurchaseList: List<Purchase> = getSubscriptionPurchases()
                // Code -1 marks that neither a lifetime nor a subscription purchase was found.
                if (subsPurchaseList.isEmpty()) throw RepositoryException("no previous purchase", -1)
                subsPurchaseList.first().also { verifySubscriptionProduct(it) }
                callOnSimpleSuccess()
            }
    }

    suspend fun getProductDetails(
        productId: String,
        productType: String,
    ): ProductDetails? {
        val productInfo = ProductInfo(productId, productType)
        val productDetailsResultList = billingCenter.queryProductDetails(listOf(productInfo))
        // Only one product is queried, so the first result or null is returned.
        return productDetailsResultList.firstOrNull()
    }

    // Stores the first purchase of each kind (or null) as active and pending purchase
    suspend fun fetchActivePurchase() {
        // Subscriptions are queried before the lifetime product.
        val purchaseList = getSubscriptionPurchases()
        val pendingPurchase = purchaseList.firstOrNull()

        // Both fields are always overwritten, so a purchase that is not found clears any earlier
        // value to null.
        deslaManager.activePurchase = getLifetimePurchases().firstOrNull()
        deslaManager.pendingPurchase = pendingPurchase
    }

    fun useCoupon(couponCode : String): Flow<Result<UseCouponResBody>> = requestFlow {
        // The server response is passed on unchanged as the success value.
        remote.useCoupon(authLocal.getAppToken(), couponCode).unwrapOrThrow().also {
            callOnSuccess(it)
        }
    }

    /**
     * Injected lazily through Koin on first use, such as the first read of lifetimeProductId.
     */
    private val constants: DeslaConstants by inject()
}
