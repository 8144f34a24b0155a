/*
 * Carries shop events from postEvent to registered listeners through one shared flow, sending
 * order-status events and other events to separate listener callbacks.
 */
package app.shop.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object ShopFlowBus {

    /**
     * No replay is set, so events posted before a listener registers never reach it.
     */
    val eventFlow = MutableSharedFlow<ShopEvent>()

    /**
     * Collectors stop when the owner's lifecycleScope ends, and each call adds another pair of
     * collectors.
     */
    fun registerListener(listener: ShopEventListener, viewLifecycleOwner: LifecycleOwner) {
        eventFlow.asSharedFlow()
            .filterIsInstance<OrderSubmitEvent>()
            .onEach { event ->
                listener.onOrderStatusChanged(event.orderStatusData)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        eventFlow.asSharedFlow()
            .filterIsInstance<OtherShopEvent>()
            .onEach {
                listener.onOther()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun postEvent(event: ShopEvent) {
        // Each call creates a new main-thread scope, so callers need no coroutine of their own.
        MainScope().launch {
            eventFlow.emit(event)
        }
    }
}
