/*
 * Builds web URLs for the current app and domain. A native library loaded at construction supplies
 * string pieces through external functions. getDomainUrl picks the host part from the AppContext
 * and the inherited domain. Each other getter appends one native piece and, for id-based URLs,
 * fills in the id with String.format. Those getters all call into the library, so it has to be
 * loaded before they run.
 */
package com.alsaria.megaphone.constants

import android.content.Context
import config.AppContext
import app.domain.DomainAwareBase
import com.alsaria.config.AlsariaDomain

class MpConstants(context: Context, private val app: AppContext): DomainAwareBase(context) {
    init {
        try {
            // The external declarations below bind to this library; calling one when it is not
            // loaded throws UnsatisfiedLinkError.
            System.loadLibrary("megaphone-lib")
        } catch (e: Exception) {
        }
    }

    private external fun d0001(context: Context): String
    private external fun d0002(context: Context): String
    private external fun d1604(context: Context): String
    private external fun d1605(context: Context): String
    private external fun d1606(context: Context): String
    private external fun d1607(context: Context): String
    private external fun d1608(context: Context): String
    private external fun d1609(context: Context): String

    private external fun d1610(context: Context): String
    private external fun d1612(context: Context): String
    private external fun d1613(context: Context): String

    fun getDomainUrl(): String {
        // For Nstation and Phar, both the develop and production domains use d0002, so only a
        // custom domain changes their host; Apen uses d0001 for develop. A CustomDomain always
        // returns its own url unchanged.
        val url = when (app) {
            AppContext.Nstation,
            AppContext.Phar -> when (domain) {
                is AlsariaDomain.DevelopDomain -> d0002(context)
                is AlsariaDomain.ProductionDomain -> d0002(context)
                is AlsariaDomain.CustomDomain -> (domain as AlsariaDomain.CustomDomain).url
            }
            AppContext.Apen -> when (domain) {
                is AlsariaDomain.DevelopDomain -> d0001(context)
                is AlsariaDomain.ProductionDomain -> d0002(context)
                is AlsariaDomain.CustomDomain -> (domain as AlsariaDomain.CustomDomain).url
            }
        }

        return url
    }

    /**
     * combine is plain concatenation with no separator, so any slash between host and path has to
     * come from one of the two strings.
     */
    fun getBaseUrl() = getDomainUrl().combine(d1604(context))
    /**
     * format runs on the whole joined string, so the id fills the format specifier wherever it
     * appears; if the string has no specifier, the id is ignored.
     */
    fun getChatDetailUrl(chatId: String) = getDomainUrl().combine(d1605(context)).format(chatId)
    fun getChatMembersUrl(chatId: String) = getDomainUrl().combine(d1606(context)).format(chatId)
    fun getChatShareUrl(chatId: String) = getDomainUrl().combine(d1609(context)).format(chatId)
    fun getMessageDetailUrl(messageId: String) = getDomainUrl().combine(d1608(context)).format(messageId)
    fun getMessageShareUrl(messageId: String) = getDomainUrl().combine(d1607(context)).format(messageId)

    fun getUserProfileUrl(userId: String) = getDomainUrl().combine(d1613(context)).format(userId)
    fun getFormUrl(formId: String) = getDomainUrl().combine(d1612(context)).format(formId)
    /**
     * Like getBaseUrl, there is no format step, so the result is exactly the host followed by the
     * native piece.
     */
    fun getTermsUrl() = getDomainUrl().combine(d1610(context))

    private fun String.combine(str: String): String =
        "${this}${str}"
}
