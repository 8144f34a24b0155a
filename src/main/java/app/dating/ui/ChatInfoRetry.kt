/*
 * Click action that passes its chat info to the onChatInfoClick callback of a
 * MyRecommendUserViewHolder's listener.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class ChatInfoRetry(
    private val holder: MyRecommendUserViewHolder,
    private val chatInfo: DatingChatInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onChatInfoClick(chatInfo)
    }
}
