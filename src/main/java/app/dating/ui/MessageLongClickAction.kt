/*
 * Makes the same showMessageActions call as MessageClickAction, with both flags true, for its
 * message.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageLongClickAction(
    private val holder: DatingSentMessageViewHolder,
    private val message: DatingMessageInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.showMessageActions(message, true, true)
    }
}
