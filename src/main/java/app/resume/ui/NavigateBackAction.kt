/*
 * A reusable click handler that calls navigateBack on the given navigator.
 */
package app.resume.ui

class NavigateBackAction(
    private val navigator: app.navigation5.Navigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}
