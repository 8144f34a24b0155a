/*
 * Clears the notification badge by running the repository flow and discarding its emitted values.
 */
package app.notification

import kotlinx.coroutines.flow.collect

internal suspend fun clearBadgeCoroutine(viewModel: NotificationViewModel) =
    viewModel.repository.clearNotificationBadge().collect()
