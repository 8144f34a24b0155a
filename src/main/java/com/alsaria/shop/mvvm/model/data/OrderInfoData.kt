/*
 * Holds one page of orders for paging.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider as PagingContent

data class OrderInfoData(
    @JsonName(name = "data") val data: List<OrderInfo>,
    @JsonName(name = "next") val next: Int?
) : PagingContent<Int?> {
    /**
     * Returns next unchanged, so a null next yields a null paging key.
     */
    override val pagingKey: Int?
        get() = next
}
