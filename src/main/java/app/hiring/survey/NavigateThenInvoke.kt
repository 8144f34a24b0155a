/*
 * Back handler that navigates back first, then runs the previous-step callback.
 */
package app.hiring.survey

import app.navigation5.Navigator

internal class NavigateThenInvoke(
    private val navigator: Navigator,
    private val onPreviousClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigateBack()
        onPreviousClick()
    }
}
