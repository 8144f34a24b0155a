/*
 * Click action that passes only the user of its chat info to the holder listener's onUserClick.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class ChatUserAction(
    private val holder: DatingChatInfoViewHolder,
    private val chatInfo: DatingChatInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onUserClick(chatInfo.user)
    }
}
