package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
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
}
