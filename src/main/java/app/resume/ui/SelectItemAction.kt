/*
 * Reports the chosen index to the view model first and then goes back one screen.
 */
package app.resume.ui

import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

class SelectItemAction(
    private val viewModel: EditResumeViewModel,
    private val index: Int,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        viewModel.onIndexChanged(index)
        navigator.back()
    }
}
