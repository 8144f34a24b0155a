/*
 * Click action that asks the sent-message holder's listener to show actions for its message,
 * passing true for both flags.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageClickAction(
    private val holder: DatingSentMessageViewHolder,
    private val message: DatingMessageInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.showMessageActions(message, true, true)
    }
}
