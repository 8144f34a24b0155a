/*
 * Applies speciality notification results to the fragment. Only a Success result updates the
 * speciality adapter, stops the refresh indicator and smoothly scrolls to the top, while Failure
 * and Loading are ignored. ObserverAdapter wraps this class so it can observe LiveData.
 */
package app.notification2

import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import kotlin.jvm.internal.Lambda
import repository.Result

/**
 * Collects speciality data and show them in view
 */

class SpecialityListObserver(
    private val notificationType: SocialNotificationTabFragment,
) : Lambda<Unit>(1), Function1<Result<List<SocialNotificationInfo>>, Unit> {
    override fun invoke(res: Result<List<SocialNotificationInfo>>) {
        when (res) {
            is Result.Failure -> {

            }

            is Result.Loading -> {

            }

            is Result.Success -> {
                notificationType.specialityNotificationAdapter.submitList(res.data)
                notificationType.binding.swipeRefreshLayout.isRefreshing = false
                notificationType.binding.rvNotifications.smoothScrollToPosition(0)
            }
        }
    }
}
