/*
 * Base for events that hold a name and a property map; the parameter map returns those properties
 * unchanged.
 */
package payloads

abstract class AnalyticsEvent(
    override val eventName: EventName,
    val properties: Map<String, Any?>) :
    app.analytics3.AnalyticsEvent(eventName, properties) {
        override val parameterMap: Map<String, Any?> get() = properties

}
