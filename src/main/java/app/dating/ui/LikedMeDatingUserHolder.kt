/*
 * Row holder for a user who liked the current user, keeping the like listener so actions such as
 * SubmitDatingUsersAction can submit users through it.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.LikeListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderMyLikedMeDatingUserBinding

/**
 * Inflates the binding by invoking the generated static inflate method through reflection, with
 * attachToParent false so the list attaches the row.
 */
class LikedMeDatingUserHolder(parent: ViewGroup, val listener: LikeListener) :
    BaseDeslaBindingViewHolder<HolderMyLikedMeDatingUserBinding>(
        HolderMyLikedMeDatingUserBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderMyLikedMeDatingUserBinding
    ) {
    /**
     * Forwards the action to the throttleClick extension on the given view as its named function
     * argument.
     */
    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
