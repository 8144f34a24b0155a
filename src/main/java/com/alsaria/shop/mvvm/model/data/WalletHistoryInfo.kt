/*
 * Pairs a month label, kept as text, with its integer sum from JSON.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class WalletHistoryInfo(
    @JsonName(name = "month") val month: String,
    @JsonName(name = "sum") val sum: Int
)
