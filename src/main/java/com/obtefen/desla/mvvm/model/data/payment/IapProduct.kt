/*
 * Holds one product parsed by Moshi from server JSON, plus a runtime ProductDetails slot and a
 * derived billing library type string.
 */
package com.obtefen.desla.mvvm.model.data.payment

import com.android.billingclient.api.ProductDetails
import billing.ProductType
import billing.SubscriptionPeriod
import com.squareup.moshi.Json as JsonName
import kotlin.jvm.Transient

data class IapProduct (

    @JsonName(name = "product_id")
    val productId: String,

    /**
     * @see [billingClientProductType]
     */
    @JsonName(name = "type")
    val type: ProductType,

    @JsonName(name = "campaign_title")
    val campaignTitle: String?,

    @JsonName(name = "campaign_type")
    val campaignType: SubscriptionPeriod,

    @JsonName(name = "campaign_expired_at")
    val campaignExpiredAt: Long?,

) {
    /**
     * Transient, so it stays outside the JSON mapping and starts null.
     */
    @Transient
    var productDetails: ProductDetails? = null

    // billing 라이브러리의 상품 타입 문자열
    val billingClientProductType: String
        get() = when(type) {
            // The when has no else, so it covers every ProductType: AutoRenew maps to subs,
            // NonConsumable to inapp.
            ProductType.AutoRenew -> "subs"
            ProductType.NonConsumable -> "inapp"
        }


}
