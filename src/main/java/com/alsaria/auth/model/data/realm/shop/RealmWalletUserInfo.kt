/*
 * Stores one user's wallet record in a Realm database, with identifiers, award and coin counts,
 * and a token string.
 */
package com.alsaria.auth.model.data.realm.shop

import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject

/**
 * User's wallet information.
 */
class RealmWalletUserInfo : RealmObject {
    /**
     * Realm allows only one stored object per appUserId value, so this field identifies the
     * record.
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
