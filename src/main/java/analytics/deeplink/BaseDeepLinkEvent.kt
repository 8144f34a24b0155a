/*
 * Base for deep-link analytics events: it hands the name and parameter map to AnalyticsEvent and
 * returns both from final overrides that subclasses cannot replace.
 */
package analytics.deeplink

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class BaseDeepLinkEvent(
    eventName: DeepLinkNavigationEvent,
    val deepLinkParams: Map<String, Any>
) : AnalyticsEvent(eventName, deepLinkParams) {
    private val deepLinkEventName: EventName = eventName

    final override val eventName: EventName get() {
        return deepLinkEventName
    }

    final override val parameterMap: Map<String, Any> get() {
        return deepLinkParams
    }
}
