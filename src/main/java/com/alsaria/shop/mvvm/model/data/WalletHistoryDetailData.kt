/*
 * Holds one page of wallet history entries and exposes its next value as the key that the paging
 * layer reads.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import paging.PagingKeyProvider

data class WalletHistoryDetailData(
    @JsonName(name = "data") val data: List<WalletHistoryDetailInfo>,
    @JsonName(name = "next") val next: Int?
) : PagingKeyProvider<Int> {
    override val pagingKey: Int?
        get() = next
}
