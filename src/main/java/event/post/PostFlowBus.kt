/*
 * Delivers published events to a lifecycle-bound listener: publish emits into one shared flow, and
 * initListener starts collectors that route each event by type to a listener callback until the
 * lifecycle scope ends.
 */
package event.post

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.BusEvent
import event.PostEvent
import event.PostFlowListener
import event.PostUpdateEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object PostFlowBus {

    /**
     * With no replay or buffer, events emitted while no collector is active are lost.
     */
    private val events = MutableSharedFlow<Any>()

    /**
     * Each call adds more collectors, so calling it twice delivers every event twice.
     */
    fun initListener(flowBusListener: PostFlowListener, lifecycleOwner: LifecycleOwner) {

        events.asSharedFlow()
            .filterIsInstance<PostEvent>()
            .onEach { event ->
                flowBusListener.onUploadStatusChanged(event.data)
            }.launchIn(lifecycleOwner.lifecycleScope)


        events.asSharedFlow()
            .filterIsInstance<TrackerEvents>()
            .onEach {
                flowBusListener.onDraftSaved()
            }.launchIn(lifecycleOwner.lifecycleScope)

        events.asSharedFlow()
            .filterIsInstance<PostUpdateEvent>()
            .onEach { event ->
                flowBusListener.onActionCompleted(event.data)
            }.launchIn(lifecycleOwner.lifecycleScope)
    }

    fun publish(event: BusEvent) {
        // Callers need not suspend, but separate publishes may arrive out of order.
        GlobalScope.launch {
            events.emit(event)
        }
    }
}
