/*
 * Event carrying a chat id and user name, dispatched to onChatMessageDeleted.
 */
package app.event

class ChatUserRemovedEvent(val chatId: String, val userName: String) : MpChatsPagingSource()
