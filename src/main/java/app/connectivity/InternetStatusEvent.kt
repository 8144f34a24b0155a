/*
 * Carries a NetworkStatus value over the bus to internet status listeners.
 */
package app.connectivity

import app.event.BusEvent
import app.extension.NetworkStatus

class InternetStatusEvent(val internetStatus: NetworkStatus) : BusEvent()
