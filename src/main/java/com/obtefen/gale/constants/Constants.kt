/*
 * Serves app configuration values that are fetched through native functions from a library loaded
 * when the object is built. Most values join a shared prefix from a0002 with one specific native
 * string. The build methods use that joined string as a format pattern filled with an id or an
 * index. Nothing is cached, so every property access and method call goes back into native code.
 */
package com.obtefen.gale.constants

import android.content.Context
import app.extension.md5

/**
 * Provides access to app-wide configuration settings using native-backed secret storage.
 */
class Constants(private val context: Context) {

    companion object {
        /**
         * The preferences name and keys are stored as md5 hashes of plain strings rather than the
         * strings themselves.
         */
        private val preferencesName = "constant".md5()
        private val isDeveloperModeEnabledKey = "enable_dev".md5()
        private val customBaseUrlKey = "custom_url".md5()
    }

    init {
        try {
            // The library has to be loaded before any external function runs, which is why this
            // happens in the initializer.
            System.loadLibrary("nstation-lib")
        } catch (e: Exception) {
        }
        // This opens the preferences file, but the returned object is not kept.
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    private external fun a0002(context: Context): String
    private external fun a1501(context: Context): String
    private external fun a1502(context: Context): String
    private external fun a1503(context: Context): String
    private external fun a1504(context: Context): String
    private external fun a1505(context: Context): String
    private external fun a1506(context: Context): String
    private external fun a1507(context: Context): String
    private external fun a1508(context: Context): String
    private external fun a3004(context: Context): String
    private external fun a3005(context: Context): String
    private external fun a3015(context: Context): String
    // The analytics SDKs' keys (AnalyticCenter), hidden in the native library like the others.
    private external fun sdkKey(context: Context): String
    private external fun mixpanelKey(context: Context): String

    /**
     * baseUrl, clientId and cdnUrl come straight from native code without the shared prefix.
     */
    val baseUrl: String get() =
        a3004(context)

    val environmentName: String get() =
        "${a0002(context)}${a1501(context)}"

    /**
     * The concatenated string acts as a String.format pattern, so the id appears wherever that
     * pattern has a specifier; a pattern with none ignores it.
     */
    fun buildIdUrl(id: String): String =
        (a0002(context) + a1502(context)).format(id)

    fun buildUserUrl(id: String): String =
        (a0002(context) + a1506(context)).format(id)

    val authKey: String get() =
        "${a0002(context)}${a1508(context)}"

    /**
     * This works the same way as buildIdUrl, but with an Int index as the format argument.
     */
    fun buildPathForIndex(index: Int): String =
        (a0002(context) + a1503(context)).format(index)

    val apiVersion: String get() =
        "${a0002(context)}${a1505(context)}"

    val locale: String get() =
        "${a0002(context)}${a1507(context)}"

    val apiSecret: String get() =
        "${a0002(context)}${a1504(context)}"

    val clientId: String get() =
        a3015(context)

    val cdnUrl: String get() =
        a3005(context)

    val sdkApiKey: String get() =
        sdkKey(context)

    val mixpanelToken: String get() =
        mixpanelKey(context)
}
