/*
 * A gift row holder, inflated by reflection like the other holders, whose listener GiftClickAction
 * calls. bindSubtitle shows the subtitle only for non-empty text and reapplies its colour and
 * bordered background on every call, so a reused row always gets the same styling.
 */
package shop.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.extension.layoutInflater
import app.ui.koin.KoinBaseView
import com.alsaria.shop.databinding.HolderProductItemBinding
import com.obtefen.gale.R
import shop.callback.GiftItemCallbacks as GiftClickListener

class ProductItemHolder(parent: ViewGroup, val listener: GiftClickListener) :
    KoinBaseView<HolderProductItemBinding>(
        HolderProductItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater(), parent, false) as HolderProductItemBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bindSubtitle(text: String?) {
        // Null or empty text hides the view, and the same text is still assigned, so hiding and
        // clearing happen together.
        binding.tvSubtitle.isVisible = !text.isNullOrEmpty()
        binding.tvSubtitle.text = text
        // hostScreen serves as the Context for both resource lookups; the !! throws
        // NullPointerException if the holder has no host when bindSubtitle runs.
        binding.tvSubtitle.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(hostScreen!!, R.color.colorObvious2))
        )
        binding.tvSubtitle.background =
            ContextCompat.getDrawable(hostScreen!!, R.drawable.background_white_border_1dp_color_obvious_2_corner_180dp)
    }
}
