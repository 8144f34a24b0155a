/*
 * Wraps an event's string value, which subclasses may override.
 */
package app.analytics3

public abstract class EventName(public open val value: String)
