package app.dating.ui

import dating.util.DatingStickerItemData
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.dating.StickerListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingStickerItemBinding

/**
 * Unlike the other holders here, this one extends BindingViewHolder rather than
 * BaseDeslaBindingViewHolder.
 */
class DatingStickerViewHolder(
    parent: ViewGroup,
    val listener: StickerListener
) : BindingViewHolder<HolderDatingStickerItemBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderDatingStickerItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderDatingStickerItemBinding
) {
    /** Shows the sticker image; a tap hands the sticker to the listener. */
    fun bindData(sticker: DatingStickerItemData) {
        binding.ivSticker.loadImageUrl(sticker.url)
        binding.root.throttleClick(function = StickerSelectAction(this, sticker))
    }

    companion object {
        const val viewType: Int = 0
    }
}
