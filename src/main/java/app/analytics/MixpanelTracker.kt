/*
 * Wraps one Mixpanel client, created in initialize from the application and token, and forwards
 * identify, timed events, events with or without properties, and profile properties to it.
 * initialize must run first, because every other method except syncUserProperties reads the
 * lateinit client.
 */
package app.analytics

import android.app.Application
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelTracker(
    private val application: Application,
    private val apiKey: String
) : CharacterUpdateStatusFragment {

    private lateinit var mixpanel: MixpanelAPI

    override fun identify(id: String) {
        this.mixpanel.identify(id)
        this.mixpanel.people.identify(id)
    }

    override fun syncUserProperties() {

    }

    override fun initialize() {
        this.mixpanel = MixpanelAPI.getInstance(application, apiKey)
    }

    /**
     * Starts a timer under the event name; a later track with that name reports the elapsed time.
     */
    override fun trackTimeEvent(analyticEvent: WatchVideoEvent) {
        this.mixpanel.timeEvent(analyticEvent.eventName.value)
    }

    override fun trackEvent(analyticEvent: AnalyticsEvent) {
        this.mixpanel.track(analyticEvent.eventName.value)
    }

    fun trackEvent(analyticEvent: AnalyticsEvent, eventProperties: JSONObject) {
        this.mixpanel.track(analyticEvent.eventName.value, eventProperties)
    }

    fun setUserProperties(properties: JSONObject) {
        this.mixpanel.people.set(properties)
    }
}
