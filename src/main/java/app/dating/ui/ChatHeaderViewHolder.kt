/*
 * Fills the chatroom's header row from a DatingChatInfo's user.
 */
package app.dating.ui

import app.base3.BaseDeslaBindingViewHolder
import com.obtefen.desla.databinding.HolderDatingChatHeaderBinding
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import dating.util.getFirstPhoto

/**
 * The chatroom's header row: the matched user's photo and name.
 */
class ChatHeaderViewHolder(binding: HolderDatingChatHeaderBinding) :
    BaseDeslaBindingViewHolder<HolderDatingChatHeaderBinding>(binding) {

    fun bindData(chatInfo: DatingChatInfo) {
        // Shows only one image, the photo getFirstPhoto picks from the user.
        binding.ivUserAvatar.loadImageUrl(chatInfo.user.getFirstPhoto())
        binding.tvUserName.text = chatInfo.user.name
    }
}
