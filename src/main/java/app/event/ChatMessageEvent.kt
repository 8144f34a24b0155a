/*
 * Event carrying a chat id and message id, dispatched to onChatMessageRecalled.
 */
package app.event

class ChatMessageEvent(val chatId: String, val messageId: String) : MpChatsPagingSource()
