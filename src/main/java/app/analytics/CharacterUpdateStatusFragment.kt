package app.analytics

import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent

/**
 * An analytics tracker: AnalyticCenter and each SDK tracker (SdkTracker, MixpanelTracker,
 * AppEventsTracker) take the same calls.
 */
interface CharacterUpdateStatusFragment {

    /** Ties the following events to the signed-in user's id. */
    fun identify(id: String)

    /** Sends the current user properties. */
    fun syncUserProperties()

    /** Sets the tracker up; no event is sent before this. */
    fun initialize()

    /** Starts a timer that the next trackEvent of the same event name closes. */
    fun trackTimeEvent(analyticEvent: WatchVideoEvent)

    fun trackEvent(analyticEvent: AnalyticsEvent)
}
