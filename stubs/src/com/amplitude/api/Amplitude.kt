/*
 * Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which no registry here
 * serves. Analytics services are not rebuilt: this keeps what the app sends in memory and sends
 * nothing. Only the members the app calls.
 */
package com.amplitude.api

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONObject

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}

class AmplitudeClient {
    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    var foregroundTracking = false
        private set
    var sessionEvents = false
        private set
    var logLevel = Log.INFO
        private set
    val userProperties = JSONObject()
    /** Each logged event: its type and properties. */
    val events = mutableListOf<Pair<String, JSONObject?>>()

    fun initialize(context: Context, apiKey: String): AmplitudeClient = apply { this.apiKey = apiKey }

    fun enableForegroundTracking(application: Application): AmplitudeClient = apply { foregroundTracking = true }

    fun trackSessionEvents(enabled: Boolean): AmplitudeClient = apply { sessionEvents = enabled }

    fun setLogLevel(level: Int): AmplitudeClient = apply { logLevel = level }

    fun setUserId(userId: String?): AmplitudeClient = apply { if (apiKey != null) this.userId = userId }

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        if (apiKey != null) events += eventType to eventProperties
    }

    fun setUserProperties(properties: JSONObject) {
        if (apiKey == null) return
        properties.keys().forEach { userProperties.put(it, properties.get(it)) }
    }
}
