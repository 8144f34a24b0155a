/*
 * Handles a picked option index: sends options[index] to onNameChanged, then dismisses and
 * navigates back; an out-of-range index throws before navigation.
 */
package app.resume.ui

import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

class OnItemIndexSelected(
    private val viewModel: EditResumeViewModel,
    private val navigator: Navigator,
    private val options: List<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onNameChanged(options[index])
        navigator.dismiss()
        navigator.back()
    }
}
