package event.post

import app.event.BusEvent

/**
 * Events of the post composer published on PostFlowBus.
 */
sealed class TrackerEvents : BusEvent() {
    object DraftSaved : TrackerEvents()
}
