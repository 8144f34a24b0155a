/*
 * Exposes notification calls on notif as flows for callers. Single-shot calls run inside
 * requestFlow and report their result through callOnSuccess, while the notification list is handed
 * back as paging data with no Result wrapping.
 */
package com.alsaria.social.mvvm.model.repo.notification

import androidx.paging.PagingData
import app.extension.unwrapOrThrow
import app.notification3.NotificationType
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import kotlinx.coroutines.flow.Flow
import paging.BaseRepository
import repository.Result

class SocialNotificationRepository(
    private val notif: NotificationRemoteDataSource,
) : BaseRepository() {

    fun clearNotificationBadge(): Flow<Result<Unit>> {
        return requestFlow {
            // No request is sent and no value is emitted here.
        }
    }

    fun getNotifications(
        type: NotificationType.NotificationCategory,
        isSpeciality: Boolean,
        isStudent: Boolean
    ): Flow<PagingData<SocialNotificationInfo>> {
        // Returns the data source's flow of pages directly, so neither requestFlow nor
        // callOnSuccess applies to it.
        return notif.getNotifications(type, isSpeciality, isStudent).flow
    }

    fun getSpecialtyNotifications(count: Int): Flow<Result<List<SocialNotificationInfo>>> {
        return requestFlow {
            // If unwrapOrThrow throws, callOnSuccess is skipped and no list is reported.
            val data = notif.getSpecialtyNotifications(count).unwrapOrThrow()
            callOnSuccess(data)
        }
    }

    fun readNotification(id: Long): Flow<Result<Unit>> {
        return requestFlow {
            // Nothing from the read call is kept; Unit is reported only after unwrapOrThrow
            // returns.
            notif.readNotification(id).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }
}
