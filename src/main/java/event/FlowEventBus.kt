package event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide event bus: publish from anywhere, collect events (filtered by type) from a scope.
 * The buffer lets publish run outside a coroutine; with no collector an event is dropped.
 */
object FlowEventBus {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any> = _events.asSharedFlow()

    fun publish(event: Any) {
        _events.tryEmit(event)
    }
}
