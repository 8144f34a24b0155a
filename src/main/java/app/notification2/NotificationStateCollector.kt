/*
 * Turns the refresh state of the notification list into view changes. A finished load chooses
 * between the list and the empty view, reports the unread count and jumps to the top; an error
 * shows a toast; loading does nothing.
 */
package app.notification2

import androidx.core.view.isVisible
import app.extension.showToast
import com.alsaria.social.databinding.FragmentSocialNotificationTabBinding
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates

/**
 * Collects load states of the notification list and updates the view
 */

class NotificationStateCollector(
    private val notificationType: SocialNotificationTabFragment,
    private val binding: FragmentSocialNotificationTabBinding,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        when (val loadResult = value.refresh) {
            is LoadState.NotLoading -> {
                // The Normal category shows the list if either the paging adapter or the
                // speciality adapter holds an item. Other categories check only the paging
                // adapter, so 0 paged items plus 2 speciality items shows the list only in Normal.
                val hasData = if (notificationType.category == SocialNotificationTabFragment.NotificationCategory.Normal) {
                    notificationType.notificationPagingAdapter.itemCount >= 1 ||
                            notificationType.specialityNotificationAdapter.itemCount >= 1
                } else {
                    notificationType.notificationPagingAdapter.itemCount >= 1
                }

                binding.rvNotifications.isVisible = hasData
                binding.llEmpty.isVisible = !hasData

                // Counts only the items the adapter has already loaded. For example, 3 loaded
                // items with 1 read reports 2.
                val unreadCount = notificationType.notificationPagingAdapter.snapshot().items
                    .filterNot { it.isRead }
                    .size

                notificationType.onUnreadCountChanged?.invoke(unreadCount)

                binding.rvNotifications.scrollToPosition(0)
            }

            is LoadState.Error -> {
                if (notificationType.isAttachedAndActive()) {
                    notificationType.baseActivity?.showToast(loadResult.error.message)
                }
            }

            LoadState.Loading -> {

            }
        }
    }
}
