/*
 * Routes chat events through one process-wide shared flow. publish emits from a GlobalScope
 * coroutine, and initListener starts one lifecycle-bound collector per event type, which forwards
 * the event's fields to the matching listener method. With no replay, a listener only receives
 * events emitted after its collectors start.
 */
package app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object MpFlowBus {
    /**
     * With no buffer, emit suspends until every active collector takes the value, and with no
     * collectors the value is dropped.
     */
    private val busFlow = MutableSharedFlow<MpChatsPagingSource>(replay = 0, extraBufferCapacity = 0)

    /**
     * Each call adds four more collectors, so calling it twice for one owner delivers each event
     * twice.
     */
    fun initListener(flowBusListener: ChatFlowListener, lifecycleOwner: LifecycleOwner) {
        busFlow.asSharedFlow().filterIsInstance<ChatUserAddedEvent>()
            .onEach { event ->
                flowBusListener.onChatMessageUpdated(event.chatId, event.userName)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
        busFlow.asSharedFlow().filterIsInstance<ChatUserRemovedEvent>()
            .onEach { event ->
                flowBusListener.onChatMessageDeleted(event.chatId, event.userName)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
        busFlow.asSharedFlow().filterIsInstance<ChatMessageEvent>()
            .onEach { event ->
                flowBusListener.onChatMessageRecalled(event.chatId, event.messageId)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
        busFlow.asSharedFlow().filterIsInstance<FormSubmittedEvent>()
            .onEach {
                flowBusListener.refreshMessages()
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    // Событие отправляется подписчикам асинхронно в GlobalScope
    fun publish(event: MpChatsPagingSource) {
        GlobalScope.launch {
            busFlow.emit(event)
        }
    }
}
