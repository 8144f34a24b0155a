/*
 * Callable that, when invoked, moves the given navigator up one level.
 */
package app.resume.ui

import app.navigation5.Navigator

class ClickAction(
    private val onClick: Navigator
) : () -> Unit {
    override fun invoke() {
        onClick.navigateUp()
    }
}
