/*
 * Marks one notification as read by running the repository flow and ignoring what it emits.
 */
package app.notification

import kotlinx.coroutines.flow.collect

internal suspend fun readNotificationCoroutine(
    viewModel: NotificationViewModel,
    notificationId: Long
) {
    viewModel.repository.readNotification(notificationId).collect()
}
