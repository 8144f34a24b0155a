package bus

import app.event.BusEvent

/**
 * Events of the dating screens sent through [app.connectivity.GeneralFlowBus].
 *
 * The first commit holds no list of these events; only the one the code names is written.
 */
sealed class FlowEvent : BusEvent() {

    /** Sent when the last dating screen of the task is closed with back. */
    object EXIT : FlowEvent()
}
