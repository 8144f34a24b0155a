/*
 * Moshi response body parsing two IapProduct lists from the JSON keys products and campaign.
 */
package com.obtefen.desla.mvvm.model.data.payment

import com.squareup.moshi.Json as JsonName

data class GetIapProductsResBody (
    /**
     * 일반 상품을 포함함
     */
    @JsonName(name = "products")
    val products: List<IapProduct>,

    @JsonName(name = "campaign")
    val campaign: List<IapProduct>
)
