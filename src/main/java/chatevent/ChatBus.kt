/*
 * Relays bus events to a chat listener. publish emits on a shared flow from GlobalScope.
 * initListener collects only NavigateToChatEvent in the owner's lifecycle scope and calls
 * onNavigateToChat for each one.
 */
package chatevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.BusEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Asks the main screen to open its chat section. */
object NavigateToChatEvent : BusEvent()

object ChatBus {

    /**
     * There is no replay, so an event published while nobody collects is lost.
     */
    private val eventFlow = MutableSharedFlow<BusEvent>()

    fun initListener(listener: ChatListener, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<NavigateToChatEvent>().collect {
                listener.onNavigateToChat()
            }
        }
    }

    fun publish(event: BusEvent) {
        GlobalScope.launch {
            eventFlow.emit(event)
        }
    }
}
