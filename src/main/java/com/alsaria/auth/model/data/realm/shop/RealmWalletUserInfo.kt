package com.alsaria.auth.model.data.realm.shop

import io.realm.kotlin.types.annotations.PrimaryKey
import sv.g_2

/**
 * User's wallet information.
 */
class RealmWalletUserInfo : g_2 {
    /**
     * Realm identifies each stored wallet by this key, so keep it unique.
     */
    @PrimaryKey
     var appUserId: String = ""
     var userId: String = ""
     var addressId: String = ""
     var walletId: String = ""
     var awards: Int = 0
     var coins: Int = 0
     var token: String = ""
}
