/*
 * Pairs an event name with raw parameters, mirrored in params; subclasses supply parameterMap.
 */
package app.analytics3

public abstract class AnalyticsEvent(
    public open val eventName: EventName,
    public val rawParams: Map<String, Any?>
) {
    public val params: Map<String, Any?> = rawParams

    public abstract val parameterMap: Map<String, Any?>
}
