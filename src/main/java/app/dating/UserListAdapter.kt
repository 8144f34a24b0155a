/*
 * Binds dating users into DatingTab holders for one of two list types, liked or recommended, fixed
 * when the adapter is built. onCreateViewHolder picks the holder factory by that type.
 * onBindViewHolder fills status, name, age, first photo and a label chosen from the holder's own
 * type. Users are matched by userId, and any difference in equality counts as a content change.
 */
package app.dating

import app.extension.throttleClick
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating.model.UserStatus
import app.dating.ui.DatingTab
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.gale.R
import dating.util.getAge
import dating.util.getFirstPhoto
import dating.util.getUserStatus

class UserListAdapter(val listener: DatingUserListener, val type: DatingTab.UserListType) :
    ListAdapter<DatingUser, DatingTab>(UserDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatingTab {
        return when (type) {
            DatingTab.UserListType.Liked -> DatingTab.liked(parent, listener)
            DatingTab.UserListType.Recommend -> DatingTab.recommend(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: DatingTab, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val userStatus = item.getUserStatus()
        binding.llUserStatus.visibility =
            if (userStatus == UserStatus.Online) View.VISIBLE else View.GONE
        binding.ivUserStatus.backgroundTintList =
            holder.hostScreen!!.getColorStateList(userStatus.color)
        binding.tvUserStatus.text =
            holder.hostScreen!!.getString(userStatus.res)
        binding.tvUserName.text = item.name
        binding.tvUserAge.text =
            item.getAge(holder.hostScreen!!)
        // Blurred users get a blur value of 50 passed to loadImageUrl; all others get 0.
        holder.loadImageUrl(
            binding.ivPhoto,
            item.getFirstPhoto(),
            blur = if (item.isBlur) 50 else 0
        )
        // The handler is set on each bind so that it captures the user being bound now, not one
        // from a previous use of the holder.
        holder.throttleClick(binding.ivPhoto) { holder.onSelectUser(item) }
        // The label follows holder.type, not the adapter's type field.
        binding.tvType.text = when (holder.type) {
            DatingTab.UserListType.Liked -> holder.hostScreen!!.getString(R.string.dating_liked_me_user)
            DatingTab.UserListType.Recommend -> holder.hostScreen!!.getString(R.string.dating_recommend_user)
        }
    }

    class UserDiffCallback : DiffUtil.ItemCallback<DatingUser>() {
        override fun areItemsTheSame(oldItem: DatingUser, newItem: DatingUser): Boolean {
            return oldItem.userId == newItem.userId
        }

        /**
         * Relies on DatingUser's own equals, so which fields count depends on that class.
         */
        override fun areContentsTheSame(oldItem: DatingUser, newItem: DatingUser): Boolean =
            oldItem == newItem
    }
}
