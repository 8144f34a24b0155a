package app.notification2

import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import gz.g_2
import n5.a2_2

/**
 * Collects notification paging data and show in list view
 */

class NotificationPageCollector(
    private val notificationType: SocialNotificationTabFragment,
) : g_2<a2_2<SocialNotificationInfo>> {
    override suspend fun emit(value: a2_2<SocialNotificationInfo>) {
        collectPagingData(value)
    }

    suspend fun collectPagingData(pagingData: a2_2<SocialNotificationInfo>) {
        notificationType.notificationPagingAdapter.l(pagingData)
        notificationType.binding.swipeRefreshLayout.isRefreshing = false
    }
}
