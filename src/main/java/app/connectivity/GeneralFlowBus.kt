/*
 * Passes events from any caller to listeners tied to a lifecycle through one shared flow. publish
 * emits each event from a detached coroutine. initListener starts five collectors on the owner's
 * lifecycleScope, and each keeps one event subclass and calls a matching NetworkAware method.
 * Events emitted when no collector is active are lost.
 */
package app.connectivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.BusEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object GeneralFlowBus {

    /**
     * With no replay or buffer, emit suspends until every active collector has taken the event.
     */
    private val events = MutableSharedFlow<BusEvent>()

    /**
     * Each call adds a new set of collectors, so calling it twice for the same owner delivers
     * every event twice.
     */
    fun initListener(flowBusListener: NetworkAware, lifecycleOwner: LifecycleOwner) {
        /**
         * This flow listens to internet connection change
         */
        events.asSharedFlow()
            .filterIsInstance<InternetStatusEvent>()
            .onEach { internetStatusEvent ->
                flowBusListener.onInternetStatusChanged(internetStatusEvent.internetStatus)
            }.launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<ChatOpenEvent>()
            .onEach { messageEvent ->
                flowBusListener.onChatUpdated(messageEvent.chatId, messageEvent.userName)
            }.launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<ChatLeaveEvent>()
            .onEach { alertEvent ->
                flowBusListener.onChatSelected(alertEvent.chatId, alertEvent.userName)
            }.launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<RefreshEvent>()
            .onEach { flowBusListener.onDataReady() }
            .launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<ResetEvent>()
            .onEach { flowBusListener.onInitViews() }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    fun publish(event: BusEvent) {
        // Launching keeps callers from suspending, and two quick publishes may reach listeners in
        // either order.
        GlobalScope.launch {
            events.emit(event)
        }
    }
}
