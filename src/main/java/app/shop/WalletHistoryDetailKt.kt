/*
 * Prefixes a plus sign for zero or positive num, so 0 gives "+0".
 */
package app.shop

import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo

val WalletHistoryDetailInfo.numWithValueSign: String
    get() {
        return if (num >= 0) "+$num"
        else num.toString()
    }
