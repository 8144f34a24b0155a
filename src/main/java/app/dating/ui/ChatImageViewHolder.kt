package app.dating.ui

import app.base3.BaseDeslaBindingViewHolder
import com.obtefen.desla.databinding.HolderDatingChatImageBinding

/**
 * One picked image waiting to be sent in the chatroom; its remove button reports the position.
 */
class ChatImageViewHolder(binding: HolderDatingChatImageBinding) :
    BaseDeslaBindingViewHolder<HolderDatingChatImageBinding>(binding) {

    var listener: ((adapterPosition: Int) -> Unit)? = null

    fun bindData(url: String) {
        binding.ivImage.loadImageUrl(url)
        binding.ivRemove.throttleClick {
            adapterPositionOrNull?.let { listener?.invoke(it) }
        }
    }
}
