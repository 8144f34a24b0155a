package event2

import app.event.BusEvent

/**
 * Published when the user logs out of dating; DeslaFlowBus routes it to onLogout.
 */
object LogoutEvent : BusEvent()
