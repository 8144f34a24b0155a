/*
 * Bus event holding the chat id and user name of a leave.
 */
package app.connectivity

import app.event.BusEvent

class ChatLeaveEvent(
    val chatId: String,
    val userName: String
): BusEvent()
