package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.notification3.NotificationType
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.Result

/**
 * State of the social notifications tab: the paged list, the specialty notifications shown above
 * it, and the read and badge calls. The work is in the coroutine files beside this class.
 */
class NotificationViewModel(val repository: SocialNotificationRepository) : BaseViewModel() {

    /** The specialty notifications; each result replaces the one before. */
    val state: MutableLiveData<Result<List<SocialNotificationInfo>>> = MutableLiveData()

    fun getNotifications(
        category: NotificationType.NotificationCategory,
        isSpeciality: Boolean,
        isStudent: Boolean,
    ): Flow<PagingData<SocialNotificationInfo>> =
        repository.getNotifications(category, isSpeciality, isStudent).cachedIn(viewModelScope)

    fun loadSpecialtyNotifications(count: Int) {
        viewModelScope.launch { specialtyNotificationsCoroutine(this@NotificationViewModel, count) }
    }

    fun readNotification(notificationId: Long) {
        viewModelScope.launch { readNotificationCoroutine(this@NotificationViewModel, notificationId) }
    }

    fun clearBadge() {
        viewModelScope.launch { clearBadgeCoroutine(this@NotificationViewModel) }
    }
}
