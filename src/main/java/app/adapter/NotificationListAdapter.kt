/*
 * Renders a submitted list of SocialNotificationInfo with one of three holder kinds, chosen per
 * item from its type. getItemViewType turns NotificationType.from(item.type) into a view type
 * code. onCreateViewHolder builds the matching holder with the shared listener, and only the
 * regular holder gets headerTitle. onBindViewHolder then dispatches on the holder's class. Rows
 * are matched by paramId and compared with equals when a new list is diffed.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.notification3.NotificationType
import app.social.holder.SocialAnnouncementHolder
import app.social.holder.SocialNotificationViewHolder
import app.social.holder.UnknownNotificationHolder
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import social.callback.NotificationCallback

class NotificationListAdapter(
    private val listener: NotificationCallback,
    private val headerTitle: String,
) :
    ListAdapter<SocialNotificationInfo, RecyclerView.ViewHolder>(
        NotificationListDiffCallback()
    ) {

    // 0: regular notification, 1: official announcement, 2: unknown type
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // For example, OFFICIAL gives 1, any other resolved type gives 0, and a type that from
        // resolves to null gives 2.
        return when (NotificationType.from(item.type)) {
            NotificationType.OFFICIAL -> 1
            null -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes by the holder's class, not the view type. A holder of any other class is
        // left unbound.
        when (holder) {
            is SocialNotificationViewHolder -> holder.bindNotification(getItem(position))
            is SocialAnnouncementHolder -> holder.bind(getItem(position))
            is UnknownNotificationHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // These codes must match those returned by getItemViewType, and any other value throws.
        when (viewType) {
            0 -> return SocialNotificationViewHolder(
                parent,
                listener,
                header = headerTitle
            )

            1 -> return SocialAnnouncementHolder(parent, listener)
            2 -> return UnknownNotificationHolder(parent, listener)
            else -> throw Exception("Unknown viewType: $viewType")
        }
    }

    class NotificationListDiffCallback : DiffUtil.ItemCallback<SocialNotificationInfo>() {
        override fun areItemsTheSame(
            oldItem: SocialNotificationInfo,
            newItem: SocialNotificationInfo
        ): Boolean {
            // Rows with the same paramId count as one item, so a changed notification is rebound
            // in place instead of removed and reinserted.
            return oldItem.paramId == newItem.paramId
        }

        override fun areContentsTheSame(
            oldItem: SocialNotificationInfo,
            newItem: SocialNotificationInfo
        ): Boolean {
            // A rebind happens only when equals reports the two items differ.
            return oldItem == newItem
        }

    }
}
