/*
 * Click action that hands its chat info to the chat-info holder listener's onChatInfoDelete
 * callback.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class ChatInfoDeleteAction(
    private val holder: DatingChatInfoViewHolder,
    private val chatInfo: DatingChatInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onChatInfoDelete(chatInfo)
    }
}
