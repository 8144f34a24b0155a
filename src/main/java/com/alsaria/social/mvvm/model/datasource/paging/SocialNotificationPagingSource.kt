package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.notification.NotificationInfo2
import extension.unwrapOrThrow
import n5.k2_2
import app.notification2.NotificationType

class SocialNotificationPagingSource(
    private val type: NotificationType.NotificationCategory,
    private val isSpeciality: Boolean,
    private val isStudent: Boolean
) : SocialTypedBase<NotificationInfo2>() {
    /**
     * Specialty and student flags are fixed at construction. Unlike posts, notifications are
     * returned without being written to the database.
     */
    override suspend fun getData(key: Long, params: k2_2.a_2<Long>): List<NotificationInfo2> {
        return apiManager.notificationApi.getNotifications(
            type = constants.notificationsUrl(),
            authHeaders = authManager.getAppAuthHeaders(),
            lastDate = key,
            pageSize = params.a,
            category = type.code,
            specialty = isSpeciality,
            isStudent = isStudent
        ).unwrapOrThrow()
    }
}
