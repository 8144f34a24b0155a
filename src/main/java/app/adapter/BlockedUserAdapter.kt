/*
 * Shows a list of blocked users, built from UserInfo items that are submitted through ListAdapter
 * and matched by userId when the list changes. Each row shows the name, the department label and
 * the avatar, and wires an unblock action. Clicks that the holder reports are passed to the
 * adapter-level onUserClick.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import department.DepartmentEntries
import app.social.holder.BlockedUserHolder
import app.social.holder.UserSelectAction
import app.ui.image.BindingViewHolder
import com.alsaria.auth.model.data.user.UserInfo
import com.obtefen.gale.R

class BlockedUserAdapter : ListAdapter<UserInfo, RecyclerView.ViewHolder>(UserDiffCallback()) {

    /**
     * Read at click time by the lambda set in onCreateViewHolder, so it can be assigned or
     * replaced after rows already exist; null drops the click.
     */
    var onUserClick: ((UserInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BlockedUserHolder).bindView(getItem(position)) {
            tvUserName.text = it.userName
            // Requires holder.sureActivity to be non-null here, because the !! throws otherwise;
            // the activity supplies the context for the department display name.
            tvUserDepartment.text = DepartmentEntries.getDisplayName(holder.sureActivity!!, it.department)
            // A null picture shows the bundled placeholder, so a recycled row never keeps the
            // previous user's avatar.
            if (it.picture == null) {
                ivUserAvatar.throttleGlide(R.drawable.icon_avatar_placeholder)
            } else {
                BindingViewHolder.loadImage(ivUserAvatar, it.picture)
            }
            llUnblockUser throttleClick UserSelectAction(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BlockedUserHolder.Factory.create(parent).apply {
            onUserClick = { item -> this@BlockedUserAdapter.onUserClick?.invoke(item) }
        }

    class UserDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(
            oldItem: UserInfo,
            newItem: UserInfo
        ): Boolean {
            // Identity is userId alone, so a user whose name changed but whose id is the same
            // counts as the same row and is rebound in place rather than removed and inserted.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem == newItem
        }
    }
}
