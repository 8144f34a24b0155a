/*
 * Marks one education entry in the view model as DataState.Delete instead of removing it from the
 * list, then navigates back. An index at or past the end of the list leaves the list unchanged,
 * but navigation back still happens.
 */
package app.resume.ui

import hiring.viewmodel.EditResumeViewModel
import app.labels.DataState
import app.navigation5.Navigator

class EducationDeleteLambda(
    private val viewModel: EditResumeViewModel,
    private val educationIndex: Int,
    private val navigator: Navigator
) : () -> Unit {

    override fun invoke() {
        with(viewModel.educations) {
            if (educationIndex < size) {
                this[educationIndex] = this[educationIndex].copy(
                    dataState = DataState.Delete
                )
            }
        }
        navigator.navigateBack()
    }

}
