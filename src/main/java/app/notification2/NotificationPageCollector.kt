/*
 * Receives each PagingData emitted for the notification list. It hands the data to the fragment's
 * paging adapter and then stops the pull-to-refresh indicator.
 */
package app.notification2

import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData

/**
 * Collects notification paging data and show in list view
 */

class NotificationPageCollector(
    private val notificationType: SocialNotificationTabFragment,
) : FlowCollector<PagingData<SocialNotificationInfo>> {
    override suspend fun emit(value: PagingData<SocialNotificationInfo>) {
        collectPagingData(value)
    }

    /**
     * Both emit and direct callers go through this method. The adapter always receives the data
     * first, and the refresh indicator is cleared only after submitData returns.
     */
    suspend fun collectPagingData(pagingData: PagingData<SocialNotificationInfo>) {
        notificationType.notificationPagingAdapter.submitData(pagingData)
        notificationType.binding.swipeRefreshLayout.isRefreshing = false
    }
}
