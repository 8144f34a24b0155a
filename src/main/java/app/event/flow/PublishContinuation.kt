/*
 * Emits the event into CharacterUpdateFlowBus.events, suspending for as long as that emit does.
 */
package app.event.flow

suspend fun publish(event: CharacterUpdateEvent) {
    CharacterUpdateFlowBus.events.emit(event)
}
