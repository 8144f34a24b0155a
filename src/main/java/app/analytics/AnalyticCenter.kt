/*
 * Fans analytics calls out to three trackers (Amplitude, Mixpanel, Facebook app events) behind one
 * CharacterUpdateStatusFragment. The subclass supplies the constants and the user info source.
 * Until initialize runs, syncUserProperties, trackTimeEvent and trackEvent return without doing
 * anything. Each call then reaches the trackers in a fixed order, and all of them share one
 * properties object.
 */
package app.analytics

import android.app.Application
import android.util.Log
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import app.user.UserInfoViewModel
import com.obtefen.gale.constants.Constants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent

abstract class AnalyticCenter(private val application: Application) : CharacterUpdateStatusFragment,
    KoinComponent {

    // Supplied by the concrete subclass.
    protected abstract val constants: Constants
    protected abstract val userInfoViewModel: UserInfoViewModel

    /**
     * Lazy so the subclass's abstract constants are read on first access in initialize, not during
     * base-class construction when they are not yet set.
     */
    private val sdkTracker by lazy {
        SdkTracker(
            application,
            constants.sdkApiKey
        )
    }
    private val mixpanelTracker by lazy {
        MixpanelTracker(
            application,
            constants.mixpanelToken
        )
    }
    private val appEventsTracker by lazy {
        AppEventsTracker(
            application
        )
    }
    /**
     * Gate for every other override; it is never reset to false.
     */
    private var initialized: Boolean = false

    override fun initialize() {
        initialized = true

        sdkTracker.initialize()
        mixpanelTracker.initialize()
        appEventsTracker.initialize()
    }

    override fun syncUserProperties() {
        if (!initialized) {
            return
        }
        val userPropJson = userInfoViewModel.getUserProperties()
        sdkTracker.setUserProperties(userPropJson)

        mixpanelTracker.setUserProperties(userPropJson)

        appEventsTracker.setUserProperties(userPropJson)
    }

    override fun trackTimeEvent(analyticEvent: WatchVideoEvent) {
        if (!initialized) {
            return
        }
        Log.d(TAG, "sendTimeEvent ${analyticEvent.eventName.value}")

        mixpanelTracker.trackTimeEvent(analyticEvent)

        sdkTracker.trackTimeEvent(analyticEvent)

        appEventsTracker.trackTimeEvent(analyticEvent)

    }

    override fun trackEvent(analyticEvent: AnalyticsEvent) {
        if (!initialized) {
            return
        }
        // Event parameters are copied first and user properties after, so a user property
        // overwrites a parameter with the same key. Example: parameters {ids=[1,2], screen=home}
        // with user properties {screen=x} give {ids:[1,2], screen:x}.
        val playJson = JSONObject()
        try {
            analyticEvent.parameterMap?.run {
                forEach {
                    // Lists become a JSONArray so trackers receive a JSON array rather than the
                    // list object.
                    if (it.value is List<*>) {
                        val customJsonArray = JSONArray()
                        for (item in (it.value as List<*>)) {
                            customJsonArray.put(item)
                        }
                        playJson.put(it.key, customJsonArray)
                    } else {
                        playJson.put(it.key, it.value)
                    }
                }
            }
        } catch (e: JSONException) {
            // A JSON error stops copying the remaining parameters, but the user properties are
            // still merged and the event is still sent.
            Log.d(TAG, "getEventPropertiesJson Error\n" + e.message)
        }
        val userPropJson = userInfoViewModel.getUserProperties()
        val keys = userPropJson.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            playJson.put(key, userPropJson.get(key))
        }

        Log.d(
            TAG,
            "sendEventWithProperties ${analyticEvent.eventName.value}" + "\nproperties: " + playJson + "}"
        )

        sdkTracker.trackEvent(analyticEvent, playJson)

        mixpanelTracker.trackEvent(analyticEvent, playJson)

        appEventsTracker.trackEvent(analyticEvent, playJson)

    }

    companion object {
        private const val TAG = "AnalyticCenter"
    }
}
