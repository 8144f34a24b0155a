package com.alsaria.social.mvvm.model.datasource.remote.notification

import n5.x1_2
import n5.y1_2
import api.response.ApiResponse
import app.notification2.NotificationType.NotificationCategory
import app.social.base.SocialMinimalBase
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.alsaria.social.mvvm.model.datasource.paging.SocialNotificationPagingSource

internal class NotificationRemoteDataSource: SocialMinimalBase() {

    /**
     * The three filters pass unchanged into each new SocialNotificationPagingSource.
     */
    fun getNotifications(
        type: NotificationCategory,
        isSpeciality: Boolean,
        isStudent: Boolean,
    ): x1_2<Long, SocialNotificationInfo> {
        return x1_2(
            y1_2(),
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
            url = constants.readNotificationUrl(notificationId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * Int.MAX_VALUE as limit asks for up to 2147483647 items from offset in one request, so this
     * call sets no page size of its own. Category is fixed to All and isSpeciality to true,
     * whatever the caller wants.
     */
    suspend fun getSpecialtyNotifications(
        offset: Int,
    ): ApiResponse<List<SocialNotificationInfo>?> {
        return apiManager.notificationApi.getNotifications(
            url = constants.notificationsUrl(),
            headers = authManager.getAppAuthHeaders(),
            limit = Int.MAX_VALUE.toLong(),
            offset = offset,
            category = NotificationCategory.All.value,
            isSpeciality = true,
        )
    }
}
