package app.notification2

import androidx.core.view.isVisible
import app.extension.showToast
import com.alsaria.social.databinding.FragmentSocialNotificationTabBinding
import gz.g_2
import n5.j0_2
import n5.p_2

/**
 * Collects load states of the notification list and updates the view
 */

class NotificationStateCollector(
    private val notificationType: SocialNotificationTabFragment,
    private val binding: FragmentSocialNotificationTabBinding,
) : g_2<p_2> {
    override suspend fun emit(value: p_2) {
        when (val loadResult = value.a) {
            is j0_2.c_2 -> {
                val hasData = if (notificationType.category == SocialNotificationTabFragment.NotificationCategory.Normal) {
                    notificationType.notificationPagingAdapter.itemCount >= 1 ||
                            notificationType.specialityNotificationAdapter.itemCount >= 1
                } else {
                    notificationType.notificationPagingAdapter.itemCount >= 1
                }

                binding.rvNotifications.isVisible = hasData
                binding.llEmpty.isVisible = !hasData

                val unreadCount = notificationType.notificationPagingAdapter.k().v
                    .filterNot { it.isRead }
                    .size

                notificationType.onUnreadCountChanged?.invoke(unreadCount)

                binding.rvNotifications.e0(0)
            }

            is j0_2.a_2 -> {
                if (notificationType.isAttachedAndActive()) {
                    notificationType.baseActivityOrNull()?.showToast(loadResult.b.message)
                }
            }

            j0_2.b_2.b -> {

            }
        }
    }
}
