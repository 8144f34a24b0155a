// Stand-in: Firebase Remote Config (com.google.firebase:firebase-config) is not served here.
// Only the members the app calls. It answers as an app that cannot reach the Remote Config
// service: fetchAndActivate() fails, and every value is the in-app default (or the library's
// own default: "" for strings, false for booleans).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * This stub returns the settings object itself. In the library, info is a
     * FirebaseRemoteConfigInfo, which holds the settings together with the last fetch's status and
     * time.
     */
    val info: FirebaseRemoteConfigSettings get() = settings

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("The Remote Config service is not available."))

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val value = synchronized(defaults) { defaults[key] } ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return TRUE_REGEX.matches(value)
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * This stub needs no FirebaseApp. The library's getInstance throws IllegalStateException
         * while the default app is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        var fetchTimeoutInSeconds: Long = 60L
            private set
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
            private set

        fun setFetchTimeoutInSeconds(duration: Long): Builder = apply { fetchTimeoutInSeconds = duration }

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder =
            apply { minimumFetchIntervalInSeconds = duration }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}

class FirebaseRemoteConfigException(message: String) : com.google.firebase.FirebaseException(message)
