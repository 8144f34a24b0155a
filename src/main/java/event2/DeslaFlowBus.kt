/*
 * Fans BusEvents from one shared flow out to a DeslaEventListener by their runtime type. publish
 * emits into the flow, and initListener starts one collector per event type in the owner's
 * lifecycle scope. Events published while no collector is active are not delivered.
 */
package event2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.BusEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

object DeslaFlowBus {

    /**
     * With no replay, late subscribers miss earlier events, and emit suspends until every current
     * collector has taken the event.
     */
    private val eventFlow = MutableSharedFlow<BusEvent>()

    /**
     * The collectors stop when the owner's scope is cancelled. Calling this twice delivers each
     * event twice.
     */
    fun initListener(listener: DeslaEventListener, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<UserEvent>().collect {
                listener.onUserUpdated(it.user)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<LogoutEvent>().collect {
                listener.onLogout()
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<ChatUserEventOne>().collect {
                // Both callbacks run in this order for each event.
                listener.onChatUpdated(it.chatId,it.userName)
                listener.onMessageReceived(it.chatId,it.userName)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<ChatUserEventTwo> ().collect {
                listener.onChatUpdated2(it.chatId,it.userName)
            }
        }
    }

    fun publish(event: BusEvent) {
        // Launching in GlobalScope keeps callers from suspending, so separate publishes may arrive
        // in either order.
        GlobalScope.launch {
            eventFlow.emit(event)
        }
    }
}
