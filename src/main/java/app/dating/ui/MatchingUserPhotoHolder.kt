/*
 * Photo row holder that keeps the photo action listener, which SelectPhotoAction calls with the
 * row's adapter position.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.PhotoActionListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderMatchingUserDatingPhotoBinding

/**
 * Inflates the binding through reflection on its generated static inflate method, leaving
 * attachment to the list.
 */
class MatchingUserPhotoHolder(parent: ViewGroup, val listener: PhotoActionListener) :
    BaseDeslaBindingViewHolder<HolderMatchingUserDatingPhotoBinding>(
        HolderMatchingUserDatingPhotoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderMatchingUserDatingPhotoBinding
    ) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
