/*
 * Builds the endpoint URLs and per-app strings for the social features from strings returned by a
 * native library. Each URL getter calls baseUrl, which picks a base by the app's ordinal and the
 * inherited domain, then appends a path from one external function. Getters that take an argument
 * hand the joined string to String.format as the pattern. Nothing is cached, so each call goes
 * back into native code and a domain change shows on the next call. The library is loaded in init,
 * and every getter relies on that load having happened first.
 */
package com.alsaria.social.constants

import android.content.Context
import config.AppContext
import com.alsaria.config.AlsariaDomain
import app.domain.DomainAwareBase
import app.search.filter.FilterType

/**
 * app picks among the per-app variants by its ordinal (only 0, 1 and 2 are handled) and, in
 * several getters, by equality with AppContext.Apen. context goes to the base class. The members
 * below read the inherited context, because a plain constructor parameter is not visible inside
 * member functions.
 */
class SocialConstants(context: Context, val app: AppContext) : DomainAwareBase(context) {

    init {
        try {
            // Runs at construction so that JNI can bind each external function below on its first
            // call.
            System.loadLibrary("social-lib")
        } catch (e: Exception) {
        }
    }

    /**
     * Each external function takes the inherited context and returns a String from the loaded
     * library. s0001 to s0004 are read only by baseUrl. The s1000 group and reportPath and
     * uploadPath are appended to the base. The s2000 and s3000 groups, except s3001, are chosen
     * per app.
     */
    private external fun s0001(context: Context): String
    private external fun s0002(context: Context): String
    private external fun s0003(context: Context): String
    private external fun s0004(context: Context): String
    private external fun s1001(context: Context): String
    private external fun s1002(context: Context): String
    private external fun s1003(context: Context): String
    private external fun s1004(context: Context): String
    private external fun s1005(context: Context): String
    private external fun s1006(context: Context): String
    private external fun s1007(context: Context): String
    private external fun s1008(context: Context): String
    private external fun s1009(context: Context): String
    private external fun s1010(context: Context): String
    private external fun s1011(context: Context): String
    private external fun s1012(context: Context): String
    private external fun s1013(context: Context): String
    private external fun s1014(context: Context): String
    private external fun s1015(context: Context): String
    private external fun s1016(context: Context): String
    private external fun s1017(context: Context): String
    private external fun s1018(context: Context): String
    private external fun s1019(context: Context): String
    private external fun s1020(context: Context): String
    private external fun s1021(context: Context): String
    private external fun s1022(context: Context): String
    private external fun s1023(context: Context): String
    private external fun s1024(context: Context): String
    private external fun s1025(context: Context): String
    private external fun s1027(context: Context): String
    private external fun s1028(context: Context): String
    private external fun s1029(context: Context): String
    private external fun s1030(context: Context): String
    private external fun s1031(context: Context): String
    private external fun s1032(context: Context): String
    private external fun s1033(context: Context): String
    private external fun s1034(context: Context): String
    private external fun s1035(context: Context): String
    /**
     * Paired with s1035: url1035 reads this one only when app is AppContext.Apen.
     */
    private external fun s1035a(context: Context): String
    private external fun s1036(context: Context): String
    private external fun s1037(context: Context): String
    private external fun s1038(context: Context): String
    private external fun s1039(context: Context): String
    private external fun s1040(context: Context): String
    private external fun s1041(context: Context): String
    /**
     * Not a per-app variant: url1041a always reads it, while url1041 reads s1041.
     */
    private external fun s1041a(context: Context): String
    private external fun s1042(context: Context): String
    private external fun s1043(context: Context): String
    private external fun s1044(context: Context): String
    private external fun s1045(context: Context): String
    private external fun s1046(context: Context): String
    private external fun s1047(context: Context): String
    private external fun s1048(context: Context): String
    private external fun s1049(context: Context): String
    private external fun s1050(context: Context): String
    private external fun s1051(context: Context): String
    private external fun s1052(context: Context): String
    private external fun s1053(context: Context): String
    private external fun s1054(context: Context): String
    private external fun s1055(context: Context): String
    private external fun s1056(context: Context): String
    private external fun s1057(context: Context): String
    private external fun s1058(context: Context): String
    private external fun s1059(context: Context): String
    // The report and upload endpoints (CommonRepository), hidden in the native library like the others.
    private external fun reportPath(context: Context): String
    private external fun uploadPath(context: Context): String
    private external fun s2011(context: Context): String
    private external fun s2012(context: Context): String
    private external fun s2013(context: Context): String
    private external fun s2014(context: Context): String
    private external fun s2015(context: Context): String
    private external fun s2016(context: Context): String
    private external fun s3001(context: Context): String
    private external fun s3002(context: Context): String
    private external fun s3003(context: Context): String
    private external fun s3004(context: Context): String
    private external fun s3005(context: Context): String
    private external fun s3006(context: Context): String
    private external fun s3007(context: Context): String
    private external fun s3008(context: Context): String
    private external fun s3009(context: Context): String
    private external fun s3010(context: Context): String

    // Each urlNNNN joins the base URL with the path from the native library;
    // paths that take an argument are used as a format pattern.

    fun url1022() = baseUrl() + s1022(context)

    fun url1050() = baseUrl() + s1050(context)

    fun url1031() = baseUrl() + s1031(context)

    fun url1053() = baseUrl() + s1053(context)

    fun url1043() = baseUrl() + s1043(context)

    /**
     * The playlist id fills the first placeholder of the joined pattern. If the path has no
     * placeholder, String.format ignores the extra argument and the id is dropped from the URL.
     */
    fun url1045(playListId: String) = String.format(baseUrl() + s1045(context), playListId)

    fun url1052(playListId: String) = String.format(baseUrl() + s1052(context), playListId)

    fun url1049(postId: String) = String.format(baseUrl() + s1049(context), postId)

    fun url1034(postId: String) = String.format(baseUrl() + s1034(context), postId)

    fun url1055() = baseUrl() + s1055(context)

    fun url1057() = baseUrl() + s1057(context)

    /**
     * Same join as the numbered getters but with no format step, so the path is used exactly as
     * returned.
     */
    fun reportEndpoint() = baseUrl() + reportPath(context)

    fun uploadImageEndpoint() = baseUrl() + uploadPath(context)

    /**
     * The Apen app takes the s1035a path and every other app takes s1035. The base in front is
     * still chosen by baseUrl.
     */
    fun url1035() = baseUrl() + (if (app == AppContext.Apen) s1035a(context) else s1035(context))

    /**
     * The filter's value property, not its enum name, is what gets formatted into the pattern.
     */
    fun url1027(type: FilterType) = String.format(baseUrl() + s1027(context), type.value)

    fun url1028(type: FilterType) = String.format(baseUrl() + s1028(context), type.value)

    /**
     * Same pairing as url1001, url1003, url1005, url1009, url1011 and url1013: Apen reads the
     * even-numbered function right after the odd one. For example, url1007 uses s1008 for Apen and
     * s1007 otherwise.
     */
    fun url1007(chatId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1008(context) else s1007(context)), chatId)

    /**
     * The Long is boxed and passed to String.format. A conversion in the path that cannot take an
     * integer throws IllegalFormatConversionException at call time.
     */
    fun url1021(value: Long) = String.format(baseUrl() + s1021(context), value)

    fun url1051() = baseUrl() + s1051(context)

    fun url1048(playListId: String) = String.format(baseUrl() + s1048(context), playListId)

    fun url1016() = baseUrl() + s1016(context)

    fun url1036() = baseUrl() + s1036(context)

    /**
     * Same rule as url1021: the Int is checked against the path's conversion only when the URL is
     * built.
     */
    fun url1015(value: Int) = String.format(baseUrl() + s1015(context), value)

    fun url1032() = baseUrl() + s1032(context)

    fun url1011(messageId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1012(context) else s1011(context)), messageId)

    fun url1017() = baseUrl() + s1017(context)

    fun url1058(commentId: String) = String.format(baseUrl() + s1058(context), commentId)

    fun url1030(userId: String) = String.format(baseUrl() + s1030(context), userId)

    fun url1029(userId: String) = String.format(baseUrl() + s1029(context), userId)

    fun url1040(postId: String) = String.format(baseUrl() + s1040(context), postId)

    fun url1054(id: String) = String.format(baseUrl() + s1054(context), id)

    fun url1042() = baseUrl() + s1042(context)

    /**
     * Picks s3002, s3003 or s3004 for ordinals 0, 1 and 2. No base URL is prepended, so the native
     * string is returned whole. Any other ordinal throws NoWhenBranchMatchedException, so a new
     * AppContext entry needs a branch here and in each other ordinal switch.
     */
    fun appString3002() = when (app.ordinal) {
        0 -> s3002(context)
        1 -> s3003(context)
        2 -> s3004(context)
        else -> throw NoWhenBranchMatchedException()
    }

    fun url1038(postId: String) = String.format(baseUrl() + s1038(context), postId)

    /**
     * The only s3000 value not chosen per app; it is returned without a base URL.
     */
    fun string3001() = s3001(context)

    fun url1041(postId: String) = String.format(baseUrl() + s1041(context), postId)

    /**
     * Same ordinal pattern as appString3002: ordinal 0 gives s3005, 1 gives s3006 and 2 gives
     * s3007.
     */
    fun appString3005() = when (app.ordinal) {
        0 -> s3005(context)
        1 -> s3006(context)
        2 -> s3007(context)
        else -> throw NoWhenBranchMatchedException()
    }

    fun url1041a(postId: String) = String.format(baseUrl() + s1041a(context), postId)

    /**
     * Ordinal 0 gives s3008, 1 gives s3009 and 2 gives s3010; other ordinals throw.
     */
    fun appString3008() = when (app.ordinal) {
        0 -> s3008(context)
        1 -> s3009(context)
        2 -> s3010(context)
        else -> throw NoWhenBranchMatchedException()
    }

    fun url1039(postId: String) = String.format(baseUrl() + s1039(context), postId)

    /**
     * Ordinal 0 gives s2014, 1 gives s2015 and 2 gives s2016; no base URL is added.
     */
    fun appString2014() = when (app.ordinal) {
        0 -> s2014(context)
        1 -> s2015(context)
        2 -> s2016(context)
        else -> throw NoWhenBranchMatchedException()
    }

    fun url1037(optionId: String) = String.format(baseUrl() + s1037(context), optionId)

    /**
     * Ordinal 0 gives s2011, 1 gives s2012 and 2 gives s2013; googleClientId reads through here.
     */
    fun appString2011() = when (app.ordinal) {
        0 -> s2011(context)
        1 -> s2012(context)
        2 -> s2013(context)
        else -> throw NoWhenBranchMatchedException()
    }

    // Base URL for the current app and domain; a custom domain supplies its own URL.
    fun baseUrl() = when (app.ordinal) {
        // Ordinal 0 is the only app whose develop and production domains differ: DevelopDomain
        // gives s0003 and ProductionDomain gives s0004. Switching this app to ProductionDomain
        // changes every URL on the next call. For all three apps, a CustomDomain's url replaces
        // the native base.
        0 -> when (val current = domain) {
            is AlsariaDomain.DevelopDomain -> s0003(context)
            is AlsariaDomain.ProductionDomain -> s0004(context)
            is AlsariaDomain.CustomDomain -> current.url
            else -> throw NoWhenBranchMatchedException()
        }
        // For ordinal 1 both domains give s0001, so only a CustomDomain moves this app's base. Any
        // other domain subclass throws NoWhenBranchMatchedException.
        1 -> when (val current = domain) {
            is AlsariaDomain.DevelopDomain -> s0001(context)
            is AlsariaDomain.ProductionDomain -> s0001(context)
            is AlsariaDomain.CustomDomain -> current.url
            else -> throw NoWhenBranchMatchedException()
        }
        // Ordinal 2 follows the same rule with s0002 for both develop and production.
        2 -> when (val current = domain) {
            is AlsariaDomain.DevelopDomain -> s0002(context)
            is AlsariaDomain.ProductionDomain -> s0002(context)
            is AlsariaDomain.CustomDomain -> current.url
            else -> throw NoWhenBranchMatchedException()
        }
        else -> throw NoWhenBranchMatchedException()
    }

    fun url1047(playListId: String) = String.format(baseUrl() + s1047(context), playListId)

    fun url1056(postId: String) = String.format(baseUrl() + s1056(context), postId)

    fun url1018(userId: String) = String.format(baseUrl() + s1018(context), userId)

    fun url1003(chatId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1004(context) else s1003(context)), chatId)

    fun url1005(chatId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1006(context) else s1005(context)), chatId)

    /**
     * Pair selection without a format step: Apen reads s1002 and other apps read s1001.
     */
    fun url1001() = baseUrl() + (if (app == AppContext.Apen) s1002(context) else s1001(context))

    fun url1009(chatId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1010(context) else s1009(context)), chatId)

    fun url1059(commentId: String) = String.format(baseUrl() + s1059(context), commentId)

    fun url1013(messageId: String) =
        String.format(baseUrl() + (if (app == AppContext.Apen) s1014(context) else s1013(context)), messageId)

    fun url1044(playListId: String) = String.format(baseUrl() + s1044(context), playListId)

    fun url1020() = baseUrl() + s1020(context)

    fun url1019() = baseUrl() + s1019(context)

    fun url1025(id: String) = String.format(baseUrl() + s1025(context), id)

    fun url1024() = baseUrl() + s1024(context)

    fun url1046() = baseUrl() + s1046(context)

    fun url1033() = baseUrl() + s1033(context)

    fun url1023(id: String) = String.format(baseUrl() + s1023(context), id)

    // Read by name by the login and review-status screens (and the settings and main screens),
    // where only the numbered getters stand. Joined by group: the per-app 3000s are the web pages
    // (terms of use 3002, privacy policy 3005), the per-app 2000s the ids (Google sign-in client
    // id 2011). The backend stand-in answers these by the same mapping.
    fun termsOfUseUrl() = appString3002()

    fun privacyPolicyUrl() = appString3005()

    // The two per-app strings left: the contact page (the third web page, 3008) and the share
    // text (2014).
    fun externalLinkUrl() = appString3008()

    fun shareAppText() = appString2014()

    /**
     * A computed property: each read calls appString2011, and so the library, again. A read throws
     * for ordinals outside 0 to 2.
     */
    val googleClientId: String
        get() = appString2011()

}
