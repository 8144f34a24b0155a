package app.analytics

import android.app.Application
import android.content.pm.ApplicationInfo
import app.analytics3.AnalyticsEvent
import payloads.WatchVideoEvent
import org.json.JSONObject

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
        o9.e0_2.j(application)

        // Enable the user setting and persist it, guarded by the crash shield
        if (!ia.a_2.b(o9.b1_2::class.java)) {
            try {
                val setting = o9.b1_2.f
                setting.c = true
                setting.d = System.currentTimeMillis()
                if (o9.b1_2.c.get()) {
                    o9.b1_2.a.j(setting)
                } else {
                    o9.b1_2.a.d()
                }
            } catch (e: Throwable) {
                ia.a_2.a(o9.b1_2::class.java, e)
            }
        }

        x9.f_2.c(o9.e0_2.a() as Application, o9.e0_2.b())

        // Add the app events logging behavior; debug info also implies debug warnings
        val behavior = o9.q0_2.APP_EVENTS
        val behaviors = o9.e0_2.c
        // The add and the contains checks run under the set's own lock, so they see one consistent
        // state.
        synchronized(behaviors) {
            behaviors.add(behavior)
            if (behaviors.contains(o9.q0_2.GRAPH_API_DEBUG_INFO)) {
                val warning = o9.q0_2.GRAPH_API_DEBUG_WARNING
                if (!behaviors.contains(warning)) {
                    behaviors.add(warning)
                }
            }
        }

        // True only when the app is built with the debuggable flag.
        o9.e0_2.j = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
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
