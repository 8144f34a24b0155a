/*
 * Builds shop web URLs by joining a base URL picked from the current domain with a path returned
 * by a native method. The getters that take an id treat the joined string as a format pattern and
 * fill in the id; the others return the join unchanged. Every getter calls into native code on
 * each call and caches nothing, so the native library must already be loaded.
 */
package com.alsaria.shop.constants

import android.content.Context
import com.alsaria.config.AlsariaDomain
import app.domain.DomainAwareBase

class ShopConstants(context: Context) : DomainAwareBase(context) {

    fun getAddressUrl(addressId: String): String {
        val url = getBaseUrl() + d1609(context)
        // The joined string is the format pattern and addressId is its only argument, so a path
        // without a matching placeholder silently drops the id.
        return String.format(url, addressId)
    }

    fun getMyOrderUrl(): String {
        return getBaseUrl() + d1608(context)
    }

    fun getMissionUrl(missionId: String): String {
        val url = getBaseUrl() + d1605(context)
        return String.format(url, missionId)
    }

    /**
     * CustomDomain carries its own URL; the other domains take it from native code. The when must
     * cover every AlsariaDomain subtype.
     */
    fun getBaseUrl(): String = when (domain) {
        is AlsariaDomain.DevelopDomain -> d0000(context)
        is AlsariaDomain.ProductionDomain -> d0001(context)
        is AlsariaDomain.CustomDomain -> (domain as AlsariaDomain.CustomDomain).url
    }

    fun getGiftUrl(giftId: String): String {
        val url = getBaseUrl() + d1607(context)
        return String.format(url, giftId)
    }

    fun getWalletUrl(): String {
        return getBaseUrl() + d1606(context)
    }

    fun getStoreUrl(): String {
        return getBaseUrl() + d1604(context)
    }

    fun getAwardsUrl(): String {
        return getBaseUrl() + d1610(context)
    }

    fun getCoinsUrl(): String {
        return getBaseUrl() + d1611(context)
    }

    // Base URLs and paths are resolved in native code
    private external fun d0000(context: Context): String

    private external fun d0001(context: Context): String

    /**
     * Each path method below backs exactly one public getter.
     */
    private external fun d1604(context: Context): String

    private external fun d1605(context: Context): String

    private external fun d1606(context: Context): String

    private external fun d1607(context: Context): String

    private external fun d1608(context: Context): String

    private external fun d1609(context: Context): String

    private external fun d1610(context: Context): String

    private external fun d1611(context: Context): String
}
