/*
 * Acts as a no-argument callback that copies four edited hour and minute strings into the view
 * model's availability fields, then navigates back.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import hiring.viewmodel.EditResumeViewModel
import app.navigation5.Navigator

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain lambda is expected.
 */
class SaveTimeRangeAction(
    private val viewModel: EditResumeViewModel,
    private val onSaved: Navigator,
    private val earliestHour: MutableState<String>,
    private val earliestMinute: MutableState<String>,
    private val latestHour: MutableState<String>,
    private val latestMinute: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {
        viewModel.availableStartHour.value=earliestHour.value
        viewModel.availableStartMinute.value=earliestMinute.value
        viewModel.availableEndHour.value=latestHour.value
        viewModel.availableEndMinute.value=latestMinute.value
        // Navigation runs only after all four writes have been made.
        onSaved.navigateBack()
    }
}
