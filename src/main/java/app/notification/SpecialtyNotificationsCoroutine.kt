/*
 * Loads a specialty's notifications and writes each emitted value into the view model's state,
 * replacing the previous one.
 */
package app.notification

internal suspend fun specialtyNotificationsCoroutine(
    viewModel: NotificationViewModel,
    specialtyId: Int
) {
    viewModel.repository.getSpecialtyNotifications(specialtyId).collect {
        viewModel.state.value = it
    }
}
