package event

import app.event.BusEvent

/**
 * Published on PostFlowBus after the unsent posts and drafts in the local store changed.
 */
class PostUpdateEvent(val data: Type) : BusEvent() {
    enum class Type {
        Update,
        Delete
    }
}
