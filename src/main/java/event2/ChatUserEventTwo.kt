package event2

import app.event.BaseEvent

/**
 * Routed to onChatUserTwo; same fields as ChatUserEventOne but a distinct type.
 */
class ChatUserEventTwo(val chatId : String,val userName : String) : BaseEvent()
