package app.analytics

import android.app.Application
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards identify, events and user properties to the client returned by h8.a_2.a(); time events
 * and syncUserProperties do nothing here.
 */
class SdkTracker(
    private val application: Application,
    private val apiKey: String
) : CharacterUpdateStatusFragment {

    override fun identify(id: String) {
        val mClient = h8.a_2.a()
        if (mClient.a("setUserId()")) {
            mClient.j(h8.p_2(mClient, mClient, id))
        }
    }

    override fun syncUserProperties() {

    }

    override fun initialize() {
        val mClient = h8.a_2.a()
        synchronized(mClient) {
            mClient.d(application, apiKey)
        }
        // Register the foreground tracking callbacks only once
        if (!mClient.D && mClient.a("enableForegroundTracking()")) {
            val callbacks = h8.b_2()
            callbacks.d = mClient
            // Set before registering, so a second initialize() call fails the !D check and does
            // not register the callbacks again.
            mClient.D = true
            application.registerActivityLifecycleCallbacks(callbacks)
        }
        mClient.E = true
        h8.h_2.R.a = 3
        mClient.J = true
    }

    override fun trackTimeEvent(analyticEvent: WatchVideoEvent) {
    }

    override fun trackEvent(analyticEvent: AnalyticsEvent) {
        h8.a_2.a().f(null, analyticEvent.eventName.value)
    }

    fun trackEvent(analyticEvent: AnalyticsEvent, eventProperties: JSONObject) {
        h8.a_2.a().f(eventProperties, analyticEvent.eventName.value)
    }

    fun setUserProperties(properties: JSONObject) {
        val mClient = h8.a_2.a()
        // An empty property object is dropped before any work, and the result of h8.h_2.p is
        // checked again for emptiness.
        if (properties.length() != 0 && mClient.a("setUserProperties")) {
            val truncated = h8.h_2.p(properties)
            if (truncated.length() != 0) {
                val identify = h8.x_2()
                val keys = truncated.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A key that throws is logged and skipped, and the remaining keys are still
                    // added.
                    try {
                        identify.a(truncated.get(key), key)
                    } catch (e: JSONException) {
                        h8.h_2.R.a("h8.h", e.toString())
                    }
                }
                val userProperties = identify.a
                if (userProperties.length() != 0 && mClient.a("identify()")) {
                    // Sent only when at least one property survived, stamped with the time of
                    // sending.
                    mClient.g("\$identify", null, userProperties, System.currentTimeMillis())
                }
            }
        }
    }
}
