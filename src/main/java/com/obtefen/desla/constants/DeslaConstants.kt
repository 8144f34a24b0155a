/*
 * Builds the service's request URLs by appending a path from a native function to a base address,
 * and returns product ids, links and share text from native functions unchanged. getDomainUrl
 * picks the base from the inherited domain. Every URL method calls getDomainUrl and its native
 * path function again on each call, so nothing is cached and a domain switch takes effect on the
 * next call. Methods that take ids pass the joined string to String.format as the pattern, with
 * the ids as its arguments.
 */
package com.obtefen.desla.constants

import android.content.Context
import java.util.Locale
import app.domain.DomainAwareBase
import com.alsaria.config.AlsariaDomain

/**
 * URLs, product ids and links of the dating service. The native library is loaded by
 * DeslaConstantsProvider right after this object is built; every URL is rebuilt on each call from
 * the current domain.
 */
class DeslaConstants(context: Context) : DomainAwareBase(context) {

    // Endpoint parts, product ids and links are supplied by native code.
    private external fun ds0001(context: Context): String
    /**
     * Each external function is linked through JNI to a native symbol built from the package,
     * class and function name. Renaming one or moving the class breaks that link, and the first
     * call then throws UnsatisfiedLinkError. A call made before the library is loaded throws the
     * same error.
     */
    private external fun ds1001(context: Context): String
    private external fun ds1002(context: Context): String
    private external fun ds1003(context: Context): String
    private external fun ds1004(context: Context): String
    private external fun ds1005(context: Context): String
    private external fun ds1006(context: Context): String
    private external fun ds1007(context: Context): String
    private external fun ds1008(context: Context): String
    private external fun ds1009(context: Context): String
    private external fun ds1010(context: Context): String
    private external fun ds1011(context: Context): String
    private external fun ds1012(context: Context): String
    private external fun ds1013(context: Context): String
    private external fun ds1014(context: Context): String
    private external fun ds1015(context: Context): String
    private external fun ds1016(context: Context): String
    private external fun ds1017(context: Context): String
    private external fun ds1018(context: Context): String
    private external fun ds1019(context: Context): String
    private external fun ds1020(context: Context): String
    private external fun ds1021(context: Context): String
    private external fun ds1022(context: Context): String
    private external fun ds1023(context: Context): String
    private external fun ds1024(context: Context): String
    private external fun ds1025(context: Context): String
    private external fun ds2001(context: Context): String
    private external fun ds2002(context: Context): String
    private external fun ds2003(context: Context): String
    private external fun ds3001(context: Context): String
    private external fun ds3002(context: Context): String
    private external fun ds3003(context: Context): String

    fun getDomainUrl(): String {
        // Used as an expression with no else branch, this when compiles only while its three cases
        // cover every kind of domain, so a new kind needs its own branch here. Develop and
        // production both return ds0001; only a custom domain supplies its own base.
        return when (domain) {
            is AlsariaDomain.DevelopDomain -> ds0001(context)
            is AlsariaDomain.ProductionDomain -> ds0001(context)
            is AlsariaDomain.CustomDomain -> (domain as AlsariaDomain.CustomDomain).url
        }
    }

    // Chat
    fun chatsUrl() = getDomainUrl() + ds1001(context)

    /**
     * The base and path joined together are the format pattern. If the path were /chats/%s, chatId
     * "42" would give the base followed by /chats/42. A percent sign anywhere in the base,
     * including a custom domain url, is parsed as a specifier.
     */
    fun chatInfoUrl(chatId: String) = String.format(getDomainUrl() + ds1002(context), chatId)

    fun chatMessagesUrl(chatId: String) = String.format(getDomainUrl() + ds1003(context), chatId)

    fun readMessagesUrl(chatId: String) = String.format(getDomainUrl() + ds1004(context), chatId)

    fun sendMessageUrl(chatId: String) = String.format(getDomainUrl() + ds1005(context), chatId)

    fun sendUserMessageUrl(userId: String) = String.format(getDomainUrl() + ds1006(context), userId)

    fun unsendMessageUrl(chatId: String) = String.format(getDomainUrl() + ds1007(context), chatId)

    fun deleteMessageUrl(messageId: String) = String.format(getDomainUrl() + ds1008(context), messageId)

    fun deleteChatroomUrl(chatroomId: String) = String.format(getDomainUrl() + ds1009(context), chatroomId)

    fun chatQuestionsUrl() = getDomainUrl() + ds1010(context)

    fun answerChatQuestionUrl(chatroomId: String) = String.format(getDomainUrl() + ds1011(context), chatroomId)

    /**
     * The sticker id stays an Int, so the path's specifier must accept an integral value.
     */
    fun stickerUrl(stickerId: Int) = String.format(Locale.ROOT, getDomainUrl() + ds1012(context), stickerId)

    // Dating
    fun blockUserUrl(userId: String) = String.format(getDomainUrl() + ds1013(context), userId)

    /**
     * Nothing is formatted here, so the path is appended as is and a percent sign in it stays
     * literal text.
     */
    fun blockUsersUrl() = getDomainUrl() + ds1014(context)

    fun characterListUrl() = getDomainUrl() + ds1015(context)

    fun filteredUsersUrl() = getDomainUrl() + ds1016(context)

    fun freeVipUrl() = getDomainUrl() + ds1017(context)

    fun matchingUsersUrl() = getDomainUrl() + ds1018(context)

    fun likedMeUsersUrl() = getDomainUrl() + ds1019(context)

    fun userFeelUrl(userId: String) = String.format(getDomainUrl() + ds1020(context), userId)

    fun reportUrl() = getDomainUrl() + ds1021(context)

    fun uploadFileUrl() = getDomainUrl() + ds1022(context)

    // Payment
    fun iapProductsUrl(serviceId: String) = String.format(getDomainUrl() + ds1023(context), serviceId)

    /**
     * serviceId fills the first specifier and coupon the second, by position. The coupon goes in
     * exactly as given, with no URL encoding, so a slash, space or question mark in it reaches the
     * path unescaped.
     */
    fun useCouponUrl(serviceId: String, coupon: String) =
        String.format(getDomainUrl() + ds1024(context), serviceId, coupon)

    fun verifyReceiptUrl() = getDomainUrl() + ds1025(context)

    // Product ids, returned as is
    val lifetimeProductId: String
        get() = ds2001(context)

    /**
     * A getter with no backing field: each read calls native code again rather than returning a
     * stored id.
     */
    val subscriptionMonthlyId: String
        get() = ds2002(context)

    val subscriptionYearlyId: String
        get() = ds2003(context)

    // Links and texts, returned as is
    fun termsOfUseUrl() = ds3001(context)

    fun contactUsUrl() = ds3002(context)

    fun shareText() = ds3003(context)
}
