/*
 * A process-wide bus: publish emits deep-link events on a shared flow from a global coroutine, and
 * subscribe forwards them to a listener until its lifecycle ends.
 */
package deeplink.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import flowbus.DeepLinkListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object DeepLinkFlowBus {

    /**
     * No replay or buffer, so events published while nobody subscribes are lost, and emit waits
     * for every subscriber.
     */
    val events = MutableSharedFlow<DeepLinkEvent>()

    fun publish(event: DeepLinkEvent) {
        GlobalScope.launch {
            events.emit(event)
        }
    }

    /**
     * Delivers the bus events to [flowBusListener] while [lifecycleOwner] lives: Close finishes it.
     */
    fun subscribe(flowBusListener: DeepLinkListener, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            FilteredFlow(events).collect { event ->
                when (event) {
                    DeepLinkEvent.Close -> flowBusListener.onFinishEvent()
                }
            }
        }
    }


}
