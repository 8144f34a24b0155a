/*
 * Base for the hiring events: passes the name and parameter map to AnalyticsEvent, turning a null
 * map into an empty one.
 */
package app.analytics5

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

sealed class HiringEvent(
    eventName: HiringEventName,
    parameterMap: LinkedHashMap<String, Any>?,
) : AnalyticsEvent(eventName, parameterMap.orEmpty()) {
    override val eventName: EventName = eventName
    override val parameterMap: Map<String, Any> = parameterMap.orEmpty()
}
