/*
 * Bus event carrying a chat id and user name, routed only to onChatUpdated2.
 */
package event2

import app.event.BusEvent

class ChatUserEventTwo(val chatId : String,val userName : String) : BusEvent()
