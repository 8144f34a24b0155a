package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider as PagingKeyed

/**
 * One page of gifts; next becomes the paging key and may be null.
 */
data class GiftInfoData(
        @JsonName(name = "data") val data: List<GiftInfo>,
        @JsonName(name = "next") val next: Int?
) : PagingKeyed<Int?> {
    // The next page key doubles as the paging key.
    override val pagingKey: Int?
        get() = next
}
