package app.post.ui

import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderPostImageBinding

/**
 * One picked image (or video) of a post being written; its delete button reports the row's
 * position through [onIndexSelected].
 */
class PostImageHolder(binding: HolderPostImageBinding) : BindingViewHolder<HolderPostImageBinding>(binding) {

    var onIndexSelected: ((Int) -> Unit)? = null

    object Factory {
        @JvmStatic
        fun create(parent: ViewGroup): PostImageHolder =
            PostImageHolder(HolderPostImageBinding.inflate(parent.layoutInflater, parent, false))
    }
}
