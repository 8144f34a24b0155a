/*
 * Shows a list of RealmUserDetailInfo account records, each row with name, email, avatar and a
 * check mark, through a ListAdapter whose item type is Any. Items arrive through submitList and
 * are cast to RealmUserDetailInfo when bound or diffed, so the list must hold only that type. Each
 * holder gets the UserDetailCallback when it is created, and a tap on a row goes to a
 * UserDetailAction built from that holder and its record.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.mapper.toUserDetailInfo
import app.social.holder.AccountListViewHolder
import app.social.holder.UserDetailAction
import app.ui.image.BindingViewHolder
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.extension.throttleClick
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.obtefen.gale.R
import social.callback.UserDetailCallback

class AccountListAdapter(private val listener: UserDetailCallback) :
    ListAdapter<Any, RecyclerView.ViewHolder>(AccountDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val accountHolder = holder as AccountListViewHolder
        val userDetailInfo = getItem(position) as RealmUserDetailInfo
        with(accountHolder) {
            binding.tvAuthorName.text = userDetailInfo.userName
            binding.tvEmail.text = userDetailInfo.email

            val picture = userDetailInfo.picture
            // A null picture shows the bundled placeholder drawable instead of going to loadImage.
            if (picture == null) {
                binding.ivUserAvatar.loadImageResource(R.drawable.icon_avatar_placeholder)
            } else {
                BindingViewHolder.loadImage(binding.ivUserAvatar, userDetailInfo.picture)
            }

            // Only the currently signed-in account shows the check mark
            binding.ivCheck.visibility =
                if (userDetailInfo.userId == viewModel.userDetailInfo?.userId) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The action is rebuilt on every bind, so a recycled holder reports the record now at
            // this position, not one from an earlier bind.
            binding.llRoot.throttleClick(action = UserDetailAction(accountHolder, userDetailInfo))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AccountListViewHolder(parent, listener)

    class AccountDiffCallback : DiffUtil.ItemCallback<Any>() {
        // Identity is userId alone, so a record whose name or email changes keeps its row and is
        // only rebound.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as RealmUserDetailInfo).userId == (newItem as RealmUserDetailInfo).userId
        }

        // Both records go through toUserDetailInfo and the results are compared with equality, so
        // only fields that mapping keeps can mark a row as changed.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldUserDetailInfo = (oldItem as RealmUserDetailInfo).toUserDetailInfo()
            val newUserDetailInfo = (newItem as RealmUserDetailInfo).toUserDetailInfo()

            return oldUserDetailInfo == newUserDetailInfo
        }
    }
}
