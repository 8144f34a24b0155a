package event2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.BaseEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

object DeslaFlowBus {

    /**
     * No replay or buffer: an event published while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<BaseEvent>()

    /**
     * Collectors end with the owner's lifecycle; calling this twice delivers every event twice.
     */
    fun initListener(listener: DeslaEventListener, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<UserEvent>().collect {
                listener.onUserEvent(it.user)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<LogoutEvent>().collect {
                listener.onLogout()
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<ChatUserEventOne>().collect {
                listener.onChatUserOne(it.chatId,it.userName)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            eventFlow.filterIsInstance<ChatUserEventTwo> ().collect {
                listener.onChatUserTwo(it.chatId,it.userName)
            }
        }
    }

    fun publish(event: BaseEvent) {
        // A coroutine per publish keeps callers from suspending, but order between publishes isn't
        // guaranteed.
        GlobalScope.launch {
            eventFlow.emit(event)
        }
    }
}
