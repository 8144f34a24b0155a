package app.hiring.survey

import app.navigation2.BirthdayScreen
import app.navigation5.Navigator

/**
 * Runs `callback()` then navigates to [BirthdayScreen].
 *
 * @param callback invoked before navigation.
 * @param navigator the [Navigator] used to navigate.
 * @return a zero-arg action performing the callback and navigation.
 */
fun confirmNavigateAction(
    callback: () -> Unit,
    navigator: Navigator
) = { callback(); navigator.navigate(BirthdayScreen) }
