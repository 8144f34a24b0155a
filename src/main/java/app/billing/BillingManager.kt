/*
 * Wraps the Play Billing client: connect builds one client per instance and tracks whether setup
 * succeeded, and results from a purchase flow reach the registered listener on the main thread.
 * The suspend methods query product details, list owned purchases, and consume one-time purchases
 * by product id or token. connect must run first, because every other method reads the lateinit
 * client and throws if it was never assigned. The companion holds a shared instance slot and one
 * main-looper handler.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.extension.simpleNameOf
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.obtefen.desla.mvvm.model.data.payment.IapProduct

class BillingManager {
    companion object {
        /**
         * Volatile so a write on one thread is seen by readers on others; this class never assigns
         * it, so callers set and read it.
         */
        @Volatile
        @JvmField
        var instance: BillingManager? = null

        /**
         * One handler shared by all instances; posting through it runs the purchases listener on
         * the main thread, whatever thread the store reports on.
         */
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    }

    /**
     * Written only by the connection callbacks: false until setup answers OK, and false again
     * after a disconnect, since nothing here reconnects.
     */
    @JvmField
    var connected = false
    private lateinit var billingClient: BillingClient

    // Receives the purchases the store reports when a purchase flow ends
    private var purchasesListener: ((List<Purchase>) -> Unit)? = null

    /**
     * Builds the client once and starts its connection; connected follows the store's answer.
     * Until the store answers OK, queries return nothing and no purchase can start.
     */
    fun connect(context: Context) {
        // Makes connect run once: later calls, even after a disconnect, neither rebuild the client
        // nor restart the connection.
        if (::billingClient.isInitialized) return
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // Non-OK results and null lists are dropped. The listener is read when the
                    // post runs, so the most recent registration receives the purchases.
                    mainThreadHandler.post { purchasesListener?.invoke(purchases) }
                }
            }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response other than OK leaves connected false.
                connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    fun productListListener(listener: (List<Purchase>) -> Unit) {
        // Replaces any earlier listener, so only one receives purchase results.
        purchasesListener = listener
    }

    /**
     * Opens the store's purchase sheet for the product's details; a product whose details were
     * not found cannot be bought. Subscriptions use their first offer.
     */
    fun launchPurchase(activity: Activity, product: IapProduct) {
        val productDetails = product.productDetails ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // One-time products have no subscription offers, so no offer token is set for them.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        // The returned result is not read; the outcome arrives through the listener set in
        // connect.
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    /**
     * Consumes every owned one-time purchase that contains the product.
     */
    suspend fun consumeProduct(productId: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // Only one-time purchases are listed. A purchase is consumed if any of its products
        // matches, and each consume is awaited before the next.
        billingClient.queryPurchasesAsync(params).purchasesList
            .filter { it.products.contains(productId) }
            .forEach {
                billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build())
            }
    }

    /**
     * One product entry is built per ProductInfo, and all go in a single request. A non-OK
     * response or a null list yields an empty list, so callers cannot tell a failure from no
     * matches.
     */
    suspend fun queryProductDetails(products: List<ProductInfo>): List<ProductDetails> {
        Log.d(simpleNameOf(this), "queryProductDetails")
        val productList: MutableList<QueryProductDetailsParams.Product> =
            ArrayList(products.size)
        for (product in products) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(product.id)
                    .setProductType(product.type).build()
            )
        }
        val result = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        )
        return if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            result.productDetailsList.orEmpty()
        } else {
            listOf()
        }
    }

    /**
     * Only the owned purchase with this token is consumed; with none, nothing is consumed.
     */
    suspend fun consumePurchase(purchaseToken: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val purchasesResult = billingClient.queryPurchasesAsync(params)
        // Only one-time purchases are searched, so a subscription's token finds no match and
        // nothing is consumed.
        val purchase = purchasesResult.purchasesList.firstOrNull { it.purchaseToken == purchaseToken } ?: return
        billingClient.consumePurchase(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
    }

    /**
     * Queries by each entry's type, not its id, and adds every owned purchase of that type. Two
     * entries of the same type add the same purchases twice.
     */
    suspend fun validateProducts(productIds: List<ProductInfo>): List<Purchase> {
        val productDetailsResult: MutableList<Purchase> = ArrayList()
        for (productId in productIds) {
            val params = QueryPurchasesParams.newBuilder().setProductType(productId.type).build()
            val purchasesResult = billingClient.queryPurchasesAsync(params)
            productDetailsResult.addAll(purchasesResult.purchasesList)
        }
        return productDetailsResult
    }
}
