package megaphone

import app.event.MpChatsPagingSource
import app.event.MpFlowBus

/**
 * Publishes a chat event on MpFlowBus, such as a submitted form.
 */
class ChatDataSource {
    operator fun invoke(event: MpChatsPagingSource) = MpFlowBus.publish(event)
}
