package app.event

/**
 * Receives MpFlowBus's chat events: a new message, a chat read, a message unsent, a form
 * submitted.
 */
interface ChatFlowListener {
    fun onChatMessageUpdated(chatId: String, userName: String)

    fun onChatMessageDeleted(chatId: String, userName: String)

    fun onChatMessageRecalled(chatId: String, messageId: String)

    /** A form was submitted: the messages are reloaded. */
    fun refreshMessages()
}
