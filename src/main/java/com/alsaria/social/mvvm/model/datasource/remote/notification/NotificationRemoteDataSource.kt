/*
 * Exposes notification endpoints: a paged listing whose source is rebuilt from the same category
 * and flags on each invalidation, a readNotification call, and a single unpaged fetch of specialty
 * notifications. Both suspend calls attach headers fetched from authManager at request time.
 */
package com.alsaria.social.mvvm.model.datasource.remote.notification

import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.response.ApiResponse
import app.notification3.NotificationType.NotificationCategory
import app.social.base.SocialMinimalBase
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.alsaria.social.mvvm.model.datasource.paging.SocialNotificationPagingSource

class NotificationRemoteDataSource: SocialMinimalBase() {

    fun getNotifications(
        type: NotificationCategory,
        isSpeciality: Boolean,
        isStudent: Boolean,
    ): Pager<Long, SocialNotificationInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                SocialNotificationPagingSource(
                    type = type,
                    isSpeciality = isSpeciality,
                    isStudent = isStudent,
                )
            },
        )
    }

    suspend fun readNotification(notificationId: Long): ApiResponse<Unit> {
        return apiManager.notificationApi.readNotification(
            url = constants.url1021(notificationId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun getSpecialtyNotifications(
        offset: Int,
    ): ApiResponse<List<SocialNotificationInfo>> {
        // before is fixed at Int.MAX_VALUE widened to Long (2147483647) instead of coming from an
        // earlier result, so repeated calls all start from the same point; offset is passed
        // through as count, and filter is always NotificationCategory.All.
        return apiManager.notificationApi.getNotifications(
            url = constants.url1019(),
            headers = authManager.getAppAuthHeaders(),
            before = Int.MAX_VALUE.toLong(),
            count = offset,
            filter = NotificationCategory.All.value,
            specialty = true,
        )
    }
}
