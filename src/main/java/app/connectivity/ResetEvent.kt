package app.connectivity

import app.event.BusEvent

/**
 * Asks every GeneralFlowBus listener to reset its views.
 */
object ResetEvent : BusEvent()
