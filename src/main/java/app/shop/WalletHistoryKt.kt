/*
 * Prefixes a plus sign for zero or positive sum, so 3 gives "+3".
 */
package app.shop

import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo

val WalletHistoryInfo.sumWithValueSign: String
    get() {
        return if (sum >= 0) "+$sum"
        else sum.toString()
    }
