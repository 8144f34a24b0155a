/*
 * Builds the hiring URL from the inherited domain and the native lookup functions.
 */
package com.alsaria.hiring.constants

import android.content.Context
import com.alsaria.config.AlsariaDomain
import app.domain.DomainAwareBase as DomainAwareConstants

class HiringConstants(context: Context) : DomainAwareConstants(context) {
    private external fun h0000(context: Context): String
    private external fun h0001(context: Context): String
    private external fun h0038(context: Context): String

    fun resolveUrl(): String {
        // Develop and Production take their base from native functions. A custom URL has every
        // percent sign doubled.
        val base = when (domain) {
            is AlsariaDomain.DevelopDomain -> h0000(context)
            is AlsariaDomain.ProductionDomain -> h0001(context)
            is AlsariaDomain.CustomDomain -> (domain as AlsariaDomain.CustomDomain).url.replace("%", "%%")
        }
        // The format call has no arguments, so it only turns "%%" back into "%". For example,
        // "a%20b" becomes "a%%20b" and comes back as "a%20b".
        return String.format(base + h0038(context))
    }
}
