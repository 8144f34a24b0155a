/*
 * Row view holder for a super-like score that only inflates its binding through a reflective call
 * to the static inflate method and exposes its listener, which SuperLikeAvatarAction reads when
 * the avatar is tapped.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderSuperLikeScoreBinding
import social.callback.UserAvatarCallback

class SuperLikeScoreHolder(parent: ViewGroup, val listener: UserAvatarCallback) :
    BindingViewHolder<HolderSuperLikeScoreBinding>(
        HolderSuperLikeScoreBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderSuperLikeScoreBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
