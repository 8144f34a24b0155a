/*
 * One wallet history entry with id, num, the date as unparsed text, and a nullable source and
 * description.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import wallet.WalletSource

data class WalletHistoryDetailInfo(
    @JsonName(name = "id") val id: Int,
    @JsonName(name = "num") val num: Int,
    @JsonName(name = "from") val from: WalletSource?,
    @JsonName(name = "date") val date: String,
    @JsonName(name = "description") val description: String?
)
