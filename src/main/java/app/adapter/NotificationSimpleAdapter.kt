/*
 * Renders paged SocialNotificationInfo items, where getItem can return null for a position whose
 * data is not loaded. Each item's type picks one of three holder kinds. onCreateViewHolder builds
 * the matching holder with the shared listener, passing headerTitle only to the regular one.
 * onBindViewHolder dispatches on the holder's class. Paging diffs items by paramId for identity
 * and by equals for content.
 */
package app.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.notification3.NotificationType
import app.social.holder.SocialAnnouncementHolder
import app.social.holder.SocialNotificationViewHolder
import app.social.holder.UnknownNotificationHolder
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import social.callback.NotificationCallback

class NotificationSimpleAdapter(
    private val listener: NotificationCallback,
    private val headerTitle: String,
) :
    PagingDataAdapter<SocialNotificationInfo, RecyclerView.ViewHolder>(
        NotificationSimpleDiffCallback()
    ) {

    // 0: regular notification, 1: official announcement, 2: unknown type or placeholder
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null item gives a null type through item?.type, and that null is what
        // NotificationType.from receives. OFFICIAL maps to 1, a null result to 2, and any other
        // type to 0.
        return when (NotificationType.from(item?.type)) {
            NotificationType.OFFICIAL -> 1
            null -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes by the holder's class, and each branch asserts with !! that the item at
        // this position is loaded.
        when (holder) {
            is SocialNotificationViewHolder -> holder.bindNotification(getItem(position)!!)
            is SocialAnnouncementHolder -> holder.bind(getItem(position)!!)
            is UnknownNotificationHolder -> holder.bind(getItem(position)!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The codes here must match getItemViewType, and any other value throws.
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

    class NotificationSimpleDiffCallback : DiffUtil.ItemCallback<SocialNotificationInfo>() {
        override fun areItemsTheSame(
            oldItem: SocialNotificationInfo,
            newItem: SocialNotificationInfo
        ): Boolean {
            // Items with the same paramId count as one row across pages, so an update to that
            // notification is rebound in place.
            return oldItem.paramId == newItem.paramId
        }

        override fun areContentsTheSame(
            oldItem: SocialNotificationInfo,
            newItem: SocialNotificationInfo
        ): Boolean {
            // Content changes are detected only through equals.
            return oldItem == newItem
        }

    }
}
