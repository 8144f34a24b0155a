/*
 * Passes the message's sender to the listener's openUserProfile; a message without a sender makes
 * the click do nothing.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class SenderClickAction(
    val message: DatingMessageInfo,
    val holder: ReceivedChatMessageHolder
) : () -> Unit {
    override fun invoke() {
        message.sender?.let(holder.listener::openUserProfile)
    }
}
