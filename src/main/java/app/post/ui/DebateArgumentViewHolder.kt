package app.post.ui

import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.alsaria.social.databinding.HolderDebateArgumentBinding

/**
 * One page of a debate's arguments: the argument is an image, shown full size.
 */
class DebateArgumentViewHolder(parent: ViewGroup) : BindingViewHolder<HolderDebateArgumentBinding>(
    HolderDebateArgumentBinding.inflate(parent.layoutInflater, parent, false)
) {

    fun act(imageUrl: String) {
        binding.ivImage.loadImageUrl(imageUrl)
    }
}
