/*
 * Maps an IapProduct to ProductInfo, copying productId and billingClientProductType.
 */
package app.payment

import app.billing.ProductInfo
import com.obtefen.desla.mvvm.model.data.payment.IapProduct

fun IapProduct.toProductInfo(): ProductInfo = ProductInfo(
    id = productId,
    type = billingClientProductType
)
