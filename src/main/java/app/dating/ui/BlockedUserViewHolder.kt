package app.dating.ui

import android.view.View
import app.base3.BaseDeslaBindingViewHolder
import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding
import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * One row of the blocked users list; its unblock button hands the row's user to [listener].
 */
class BlockedUserViewHolder(binding: HolderDatingBlockedUserBinding) :
    BaseDeslaBindingViewHolder<HolderDatingBlockedUserBinding>(binding) {

    var listener: ((DatingUser) -> Unit)? = null

    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }
}
