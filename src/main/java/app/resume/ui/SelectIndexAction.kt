/*
 * Reports the chosen index to the callback, then navigates back to the previous screen.
 */
package app.resume.ui

class SelectIndexAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
    private val navigator: app.navigation5.Navigator
) : () -> Unit {
    override fun invoke() {
        callback(index)
        navigator.navigateBack()
    }
}
