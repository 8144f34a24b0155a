/*
 * Bus event holding the chat id and user name of an opened chat.
 */
package app.connectivity

import app.event.BusEvent

class ChatOpenEvent(
    val chatId: String,
    val userName: String
): BusEvent()
