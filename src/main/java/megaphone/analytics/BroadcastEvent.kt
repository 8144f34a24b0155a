/*
 * Base for broadcast analytics events; null parameters reach the parent as an empty map.
 */
package megaphone.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class BroadcastEvent(eventName: BroadcastEventName, params: LinkedHashMap<String, Any>?) : AnalyticsEvent(eventName, params.orEmpty()) {
    override val eventName: EventName = eventName
    override val parameterMap: Map<String, Any?> = rawParams
}
