/*
 * Copies the user and wallet IDs and balances from a WalletUserInfo into this Realm object. Null
 * fields become "" or 0, and the token is replaced only when a non-empty one is given.
 */
package app.wallet

import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import com.alsaria.auth.model.data.shop.WalletUserInfo

fun RealmWalletUserInfo.update(walletUserInfo: WalletUserInfo, token: String?) {
    this.userId = walletUserInfo.user.userId
    this.addressId = walletUserInfo.user.addressId?: ""
    this.walletId = walletUserInfo.wallet.walletId
    this.awards = walletUserInfo.wallet.awards?: 0
    this.coins = walletUserInfo.wallet.coins?: 0

    if(!token.isNullOrEmpty()) {
        this.token = token
    }
}
