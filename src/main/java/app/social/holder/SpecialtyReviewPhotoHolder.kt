package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import androidx.core.view.isVisible
import app.extension.layoutInflater
import app.model.application.BaseApplication
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.alsaria.social.databinding.HolderSpecialtyReviewPhotoBinding
import social.callback.ItemUpdateCallback

/**
 * listener is public so PhotoClickAction can report taps through it.
 */
class SpecialtyReviewPhotoHolder(parent: ViewGroup, val listener: ItemUpdateCallback) : BindingViewHolder<HolderSpecialtyReviewPhotoBinding>(
    HolderSpecialtyReviewPhotoBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderSpecialtyReviewPhotoBinding) {

    companion object {
        /**
         * Every holder in this package declares 0.
         */
        const val VIEW_TYPE = 0
    }

    /**
     * A slot with a picked photo shows it with the "change photo" label; an empty slot shows its
     * background. Either way a tap reports the slot to the listener.
     */
    fun bind(item: BaseApplication) {
        val hasPhoto = item.localUri.isNotEmpty()
        binding.ivPhoto.isVisible = hasPhoto
        binding.ivChangePhoto.isVisible = hasPhoto
        binding.llBackground.isVisible = !hasPhoto
        if (hasPhoto) {
            binding.ivPhoto.loadImageUrl(item.localUri)
        }
        binding.root.throttleClick(function = PhotoClickAction(this, item))
    }
}
