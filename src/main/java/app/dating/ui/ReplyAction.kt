/*
 * Click callback that asks the sent-message holder's listener to scroll to the message that info
 * replies to.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class ReplyAction(val holder: DatingSentMessageViewHolder, val info: DatingMessageInfo) : () -> Unit {
    override fun invoke() {
        holder.listener.scrollToMessage(info.replyMessage)
    }
}
