/*
 * Base for mission analytics events; the name and parameters go to AnalyticsEvent and come back
 * unchanged from final overrides, so subclasses only choose them.
 */
package analytics.mission

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class BaseMissionEvent(
    eventName: MissionEventName,
    val missionParams: Map<String, Any>
) : AnalyticsEvent(eventName, missionParams) {
    private val missionEventName: EventName = eventName

    final override val eventName: EventName get() {
        return missionEventName
    }

    final override val parameterMap: Map<String, Any> get() {
        return missionParams
    }
}
