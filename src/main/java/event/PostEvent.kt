package event

import app.event.BusEvent

/**
 * Published on PostFlowBus when publishing a post starts, succeeds or fails.
 */
class PostEvent(val data: Outcome) : BusEvent() {
    enum class Outcome {
        Started,
        Success,
        Fail
    }
}
