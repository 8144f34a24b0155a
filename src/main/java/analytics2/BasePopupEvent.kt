/*
 * Base for popup and banner analytics events; it routes the name and parameters to AnalyticsEvent
 * and returns them from final overrides.
 */
package analytics2

import app.analytics3.AnalyticsEvent
import app.analytics3.EventName

abstract class BasePopupEvent(
    eventName: PopupEventName,
    val popupParams: Map<String, Any>
) : AnalyticsEvent(eventName, popupParams) {
    private val popupEventName: EventName = eventName

    final override val eventName: EventName get() {
        return popupEventName
    }

    final override val parameterMap: Map<String, Any> get() {
        return popupParams
    }
}
