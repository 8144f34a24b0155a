package app.event2

/**
 * Receiver of CoreActivityFlowBus: a PostEvent on the bus closes the subscribed screen.
 */
interface EventSubscriber {
    fun finishActivity()
}
