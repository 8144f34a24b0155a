/*
 * Loads pages of notifications from a single endpoint, with no database write in this class. The
 * Long key goes out as `before`, `loadSize` as `count`, the category's `code` as `filter`, and the
 * two flags as `specialty` and `student`.
 */
package com.alsaria.social.mvvm.model.datasource.paging

import app.social.base.SocialTypedBase
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import app.extension.unwrapOrThrow
import androidx.paging.PagingSource
import app.notification3.NotificationType

class SocialNotificationPagingSource(
    private val type: NotificationType.NotificationCategory,
    private val isSpeciality: Boolean,
    private val isStudent: Boolean
) : SocialTypedBase<SocialNotificationInfo>() {
    /**
     * Errors from the API surface as exceptions from `unwrapOrThrow`, not as an empty list.
     */
    override suspend fun getData(key: Long, params: PagingSource.LoadParams<Long>): List<SocialNotificationInfo> {
        return apiManager.notificationApi.getNotifications(
            url = constants.url1019(),
            headers = authManager.getAppAuthHeaders(),
            before = key,
            count = params.loadSize,
            filter = type.code,
            specialty = isSpeciality,
            student = isStudent
        ).unwrapOrThrow()
    }
}
