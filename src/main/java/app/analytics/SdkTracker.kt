package app.analytics

import android.app.Application
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import android.util.Log
import com.amplitude.api.Amplitude
import org.json.JSONObject

/**
 * Forwards identify, events and user properties to the Amplitude client; time events
 * and syncUserProperties do nothing here.
 */
class SdkTracker(
    private val application: Application,
    private val apiKey: String
) : CharacterUpdateStatusFragment {

    override fun identify(id: String) {
        Amplitude.getInstance().setUserId(id)
    }

    override fun syncUserProperties() {

    }

    override fun initialize() {
        val mClient = Amplitude.getInstance()
        synchronized(mClient) {
            mClient.initialize(application, apiKey)
        }
        // Registers the foreground tracking callbacks (the SDK does it only once).
        mClient.enableForegroundTracking(application)
        mClient.trackSessionEvents(true)
        mClient.setLogLevel(Log.DEBUG)
    }

    override fun trackTimeEvent(analyticEvent: WatchVideoEvent) {
    }

    override fun trackEvent(analyticEvent: AnalyticsEvent) {
        Amplitude.getInstance().logEvent(analyticEvent.eventName.value, null)
    }

    fun trackEvent(analyticEvent: AnalyticsEvent, eventProperties: JSONObject) {
        Amplitude.getInstance().logEvent(analyticEvent.eventName.value, eventProperties)
    }

    fun setUserProperties(properties: JSONObject) {
        // The SDK drops an empty object and sends the rest as an identify.
        Amplitude.getInstance().setUserProperties(properties)
    }
}
