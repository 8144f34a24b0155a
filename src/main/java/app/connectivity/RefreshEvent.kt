package app.connectivity

import app.event.BusEvent

/**
 * Asks every GeneralFlowBus listener to refresh its data.
 */
object RefreshEvent : BusEvent()
