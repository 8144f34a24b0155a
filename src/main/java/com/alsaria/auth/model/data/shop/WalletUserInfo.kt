/*
 * Holds a parsed user-and-wallet record, mapping snake_case JSON keys onto one nested User, one
 * nested Wallet and an optional token.
 */
package com.alsaria.auth.model.data.shop

import com.squareup.moshi.Json as JsonName

data class WalletUserInfo(
    @JsonName(name = "user")
    val user: User,
    @JsonName(name = "wallet")
    val wallet: Wallet,
    @JsonName(name = "token")
    var token: String?
) {
    data class User(
        @JsonName(name = "user_id")
        val userId: String,
        @JsonName(name = "address_id")
        val addressId: String?,
    )
    data class Wallet(
        @JsonName(name = "wallet_id")
        val walletId: String,
        @JsonName(name = "awards")
        val awards: Int?,
        @JsonName(name = "coins")
        val coins: Int?
    )
}
