/*
 * Base for events named ScreenShowName; the overrides give AnalyticsEvent the same name and the
 * caller's insertion-ordered map.
 */
package app.analytics2

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class BaseEvent(
    eventName: ScreenShowName,
    params: LinkedHashMap<String, Any>
) : AnalyticsEvent(eventName, params) {
    override val eventName: EventName = eventName
    override val parameterMap: MutableMap<String, Any> = params
}
