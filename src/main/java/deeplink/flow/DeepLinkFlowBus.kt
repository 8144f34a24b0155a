package deeplink.flow

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object DeepLinkFlowBus {

    /**
     * No replay or buffer: events published while nothing collects are lost.
     */
    val events = MutableSharedFlow<DeepLinkEvent>()

    fun publish(event: DeepLinkEvent) {
        GlobalScope.launch {
            events.emit(event)
        }
    }


}
