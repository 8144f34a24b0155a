/*
 * Click action that hands its chat info to the chat-info holder listener's onChatInfoClick
 * callback.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class ChatInfoAction(
    private val holder: DatingChatInfoViewHolder,
    private val chatInfo: DatingChatInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onChatInfoClick(chatInfo)
    }
}
