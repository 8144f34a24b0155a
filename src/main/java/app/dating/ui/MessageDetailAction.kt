/*
 * Click callback that asks the listener to show message actions for info, passing false for both
 * flags.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageDetailAction(val info: DatingMessageInfo, val holder: ReceivedChatMessageHolder) :
    () -> Unit {
    override fun invoke() {
        holder.listener.showMessageActions(info, false, false)
    }
}
