package app.event

/**
 * Base of the events published on GeneralFlowBus.
 */
abstract class BusEvent
