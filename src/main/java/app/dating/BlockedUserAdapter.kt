/*
 * Lists blocked dating users, diffing rows by user id and then by full equality. Each created
 * holder gets a BlockedUserClickHandler that forwards to clickListener. Binding fills in the name
 * and first photo, then wires a throttled click on the unblock area that runs
 * DatingUserClickAction for that user.
 */
package app.dating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.BlockedUserViewHolder
import app.dating.ui.DatingUserClickAction
import app.extension.layoutInflater
import app.ui.image.loadImage
import app.extension.throttleClick
import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.util.getFirstPhoto

/**
 * Dating blocked users list adapter
 */
class BlockedUserAdapter : ListAdapter<DatingUser, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Blocked user click listener
     */
    var clickListener: ((DatingUser) -> Unit)? = null

    /**
     * Views diff checker
     */
    class DiffCallback : DiffUtil.ItemCallback<DatingUser>() {
        /**
         * Identity is the user id, so a user whose other fields change is rebound in place rather
         * than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: DatingUser, newItem: DatingUser): Boolean {
            return oldItem.userId == newItem.userId
        }

        /**
         * Relies on DatingUser's equals; any difference it reports causes the row to be rebound.
         */
        override fun areContentsTheSame(oldItem: DatingUser, newItem: DatingUser): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Creates [RecyclerView.ViewHolder] for [DatingUser] listing
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflater()
        // The binding is inflated through its generated static inflate method
        val binding = HolderDatingBlockedUserBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as HolderDatingBlockedUserBinding
        return BlockedUserViewHolder(binding).also {
            // The handler reads clickListener on every click, so a listener set after holders
            // exist still receives clicks.
            it.listener = BlockedUserClickHandler(this)
        }
    }

    /**
     * Binds blocked [DatingUser] to corresponding [RecyclerView.ViewHolder]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds BlockedUserViewHolder, so
        // this cast matches it.
        val blockedHolder = holder as BlockedUserViewHolder
        val user = getItem(position)

        val binding = blockedHolder.binding
        binding.tvUserName.text = user.name
        binding.ivUserAvatar.loadImage(user.getFirstPhoto())
        // Registered on each bind so the action captures the user now at this position rather than
        // one left from a recycled row.
        blockedHolder.throttleClick(binding.llUnblockUser) {
            DatingUserClickAction(blockedHolder, user).invoke()
        }
    }
}
