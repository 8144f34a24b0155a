package event.post

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bus.BusEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object PostFlowBus {

    /**
     * No replay or buffer, so events published while nothing collects are dropped.
     */
    private val events = MutableSharedFlow<Any>()

    /**
     * Collectors stop when lifecycleScope is cancelled; each call adds another set, so events
     * arrive once per call.
     */
    fun initListener(flowBusListener: ButtonKt, lifecycleOwner: LifecycleOwner) {

        events.asSharedFlow()
            .filterIsInstance<PostEvent>()
            .onEach { event ->
                flowBusListener.onPostEvent(event.data)
            }.launchIn(lifecycleOwner.lifecycleScope)


        events.asSharedFlow()
            .filterIsInstance<CharacterUpdateStatusFragment>()
            .onEach {
                flowBusListener.onCharacterUpdateStatus()
            }.launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<NationalIdFragment>()
            .onEach { event ->
                flowBusListener.onNationalId(event.data)
            }.launchIn(lifecycleOwner.lifecycleScope)
    }

    fun publish(event: BusEvent) {
        // Callers never suspend, but separate publishes run as separate coroutines and may arrive
        // out of order.
        GlobalScope.launch {
            events.emit(event)
        }
    }
}
