/*
 * Bus event carrying a chat id and user name, routed to onChatUpdated and then onMessageReceived.
 */
package event2

import app.event.BusEvent

class ChatUserEventOne(val chatId : String,val userName : String) : BusEvent()
