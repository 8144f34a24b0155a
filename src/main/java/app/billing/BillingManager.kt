package app.billing

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.extension.simpleNameOf
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

class BillingManager {
    companion object {
        /**
         * Volatile so a value set on one thread is seen by others.
         */
        @Volatile
        @JvmField
        var instance: BillingManager? = null

        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    }

    @JvmField
    var connected = false
    private lateinit var billingClient: BillingClient

    /**
     * Builds one product entry per ProductInfo and sends them all in a single query.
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
        // A non-OK response and a null details list both give an empty list, so callers cannot
        // tell a failure from no products.
        return if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            result.productDetailsList.orEmpty()
        } else {
            listOf()
        }
    }

    /**
     * Only the first purchase the query returns is consumed; with none, nothing is consumed.
     */
    suspend fun consumePurchase(purchaseToken: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(purchaseToken).build()
        val purchasesResult = billingClient.queryPurchasesAsync(params)
        val purchase = purchasesResult.purchasesList.firstOrNull() ?: return
        billingClient.consumePurchase(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
    }

    /**
     * Runs one purchase query per entry, keyed only by its type, and joins all results in order;
     * the id is not used here.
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
