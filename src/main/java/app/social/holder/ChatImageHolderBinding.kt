package app.social.holder

import app.extension.throttleClick
import app.ui.image.BindingViewHolder.Companion.loadImageUrl

/**
 * Shows one picked image of the chat input; its delete button reports the row's position to
 * [ChatImageHolder.onItemClick].
 */
fun ChatImageHolder.bindImage(source: String) {
    binding.ivImage.loadImageUrl(source)
    binding.ivDelete.throttleClick {
        adapterPositionOrNull?.let { onItemClick?.invoke(it) }
    }
}
