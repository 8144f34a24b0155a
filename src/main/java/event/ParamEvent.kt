/*
 * Base class for analytics events that carry an AuthEventName and a parameter map.
 */
package event

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class ParamEvent(
    eventName: AuthEventName,
    params: LinkedHashMap<String, Any>
) : AnalyticsEvent(eventName, params) {

    private val mEventName: EventName = eventName
    private val mParameterMap: MutableMap<String, Any> = params

    /**
     * Both overrides are final, so subclasses cannot replace them, and the map returned is the
     * caller's own object.
     */
    final override val eventName: EventName get() = mEventName
    final override val parameterMap: MutableMap<String, Any> get() = mParameterMap


}
