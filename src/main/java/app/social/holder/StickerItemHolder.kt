/*
 * Grid view holder for one sticker, inflated by a reflective call to the binding's static inflate
 * method without attaching to the parent. bind loads the sticker from its URL and routes taps on
 * the root layout through a StickerItemClickAction, which reads this holder's listener.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.StickerItemListener
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.sticker.StickerItemData
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.alsaria.social.databinding.HolderStickerItemBinding

class StickerItemHolder(parent: ViewGroup, val listener: StickerItemListener) :
    BindingViewHolder<HolderStickerItemBinding>(
        HolderStickerItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderStickerItemBinding
    ) {

    /** Shows the sticker and hands a tap on it to the listener. */
    fun bind(item: StickerItemData) {
        binding.ivSticker.loadImageUrl(item.url)
        // Each bind builds a new action that captures this call's item.
        binding.clRoot.throttleClick(function = StickerItemClickAction(this, item))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
