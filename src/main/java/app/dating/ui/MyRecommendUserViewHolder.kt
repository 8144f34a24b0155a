/*
 * Row holder for a recommended user. It inflates its binding reflectively and holds the like
 * listener, which ChatInfoRetry calls with a chat info.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.LikeListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderMyRecommendDatingUserBinding

class MyRecommendUserViewHolder(
    parent: ViewGroup,
    val listener: LikeListener
) : BaseDeslaBindingViewHolder<HolderMyRecommendDatingUserBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderMyRecommendDatingUserBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderMyRecommendDatingUserBinding
) {
    /**
     * Forwards to the view's throttleClick extension, so callers attach actions through the
     * holder.
     */
    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    companion object {
        const val viewType: Int = 0
    }
}
