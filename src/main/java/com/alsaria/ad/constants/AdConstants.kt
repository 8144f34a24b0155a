/*
 * Builds ad endpoint URLs by joining a host chosen by domain with a path pattern from native code,
 * then formatting the caller's tags into that pattern.
 */
package com.alsaria.ad.constants

import android.content.Context
import app.domain.DomainAwareBase
import com.alsaria.config.AlsariaDomain

class AdConstants(context: Context) : DomainAwareBase(context) {

    // Endpoint parts are supplied by native code.
    private external fun ad1601(context: Context): String
    private external fun ad1010(context: Context): String
    private external fun ad1602(context: Context): String


    fun formatTagUrl(tags: String): String {
        val baseUrl = getDomainUrl() + ad1601(context)
        // The joined string is used as a java.util.Formatter pattern, so tags are substituted at
        // its format specifiers.
        return String.format(baseUrl, tags)
    }

    fun getDomainUrl(): String {
        // A custom domain supplies its own url; the other variants take the host from ad1010.
        return when (domain) {
            is AlsariaDomain.DevelopDomain -> {
                ad1010(context)
            }

            is AlsariaDomain.ProductionDomain -> {
                ad1010(context)
            }

            is AlsariaDomain.CustomDomain -> {
                (domain as AlsariaDomain.CustomDomain).url
            }
        }
    }

    fun formatAdTagUrl(tags: String): String {
        val baseUrl = getDomainUrl() + ad1602(context)
        return String.format(baseUrl, tags)
    }
}
