package app.analytics

import android.app.Application
import android.content.pm.ApplicationInfo
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import org.json.JSONObject
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

/**
 * Only initialize() does work; every tracking and property method is empty.
 */
class AppEventsTracker(
    private val application: Application
) : CharacterUpdateStatusFragment {

    override fun identify(id: String) {

    }

    override fun syncUserProperties() {

    }

    override fun initialize() {
        FacebookSdk.sdkInitialize(application)

        // Enable the user setting and persist it, guarded by the crash shield
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        AppEventsLogger.activateApp(FacebookSdk.getApplicationContext() as Application, FacebookSdk.getApplicationId())

        // Add the app events logging behavior; debug info also implies debug warnings
        // The add and the debug-warning check run under the set's own lock inside the SDK.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // True only when the app is built with the debuggable flag.
        FacebookSdk.setIsDebugEnabled((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    fun setUserProperties(properties: JSONObject) {

    }

    override fun trackTimeEvent(analyticEvent: WatchVideoEvent) {

    }

    override fun trackEvent(analyticEvent: AnalyticsEvent) {

    }

    fun trackEvent(analyticEvent: AnalyticsEvent, eventProperties: JSONObject) {

    }
}
