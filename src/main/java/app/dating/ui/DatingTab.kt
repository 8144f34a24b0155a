/*
 * Holds one user cell of the liked-me or recommended grid, built by the liked or recommend
 * factory; the two differ only in the UserListType they store. Selecting a user runs UserAction.
 */
package app.dating.ui

import android.view.View
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.DatingUserListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingUserBinding
import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * One user of the liked-me or recommended grid ([app.dating.UserListAdapter]); [type] tells which
 * tab it belongs to.
 */
class DatingTab(
    binding: HolderDatingUserBinding,
    val listener: DatingUserListener,
    val type: UserListType,
) : BaseDeslaBindingViewHolder<HolderDatingUserBinding>(binding) {

    /** The two tabs of MyDatingUsersActivity. */
    enum class UserListType {
        Liked,
        Recommend
    }

    /**
     * Builds a UserAction for this holder and user and runs it at once; the action is not kept.
     */
    fun onSelectUser(user: DatingUser) {
        UserAction(this, user).invoke()
    }

    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    companion object {
        /**
         * Both tabs share this single view type, so a holder's type field, not its view type,
         * tells Liked from Recommend.
         */
        const val VIEW_TYPE = 0

        fun liked(parent: ViewGroup, listener: DatingUserListener): DatingTab =
            create(parent, listener, UserListType.Liked)

        fun recommend(parent: ViewGroup, listener: DatingUserListener): DatingTab =
            create(parent, listener, UserListType.Recommend)

        /**
         * Inflates without attaching to parent, leaving that to the RecyclerView.
         */
        private fun create(parent: ViewGroup, listener: DatingUserListener, type: UserListType) =
            DatingTab(HolderDatingUserBinding.inflate(parent.layoutInflater, parent, false), listener, type)
    }
}
