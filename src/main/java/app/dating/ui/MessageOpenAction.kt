/*
 * Click callback that calls showMessageActions on the listener with info and false for both flags.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageOpenAction(
    val info: DatingMessageInfo,
    val holder: ReceivedChatMessageHolder
) : () -> Unit {
    override fun invoke() {
        holder.listener.showMessageActions(info, false, false)
    }
}
