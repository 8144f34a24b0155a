/*
 * Click callback that asks the received-message holder's listener to scroll to info's
 * replyMessage.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class ReplyClickAction(val info: DatingMessageInfo, val holder: ReceivedChatMessageHolder) :
    () -> Unit {
    override fun invoke() {
        holder.listener.scrollToMessage(info.replyMessage)
    }
}
