/*
 * Event carrying a chat id and user name, dispatched to onChatMessageUpdated.
 */
package app.event

class ChatUserAddedEvent(val chatId: String, val userName: String) : MpChatsPagingSource()
