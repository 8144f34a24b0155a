/*
 * Writes the edited Education held in educationState into the view model's educations list, then
 * navigates back. An entry that already exists at the index is replaced by the edited copy. An
 * index at or past the end of the list appends the copy as a new entry.
 */
package app.resume.ui

import androidx.compose.runtime.State
import hiring.viewmodel.EditResumeViewModel
import app.labels.DataState
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.Education

class EducationSaveLambda(
    private val viewModel: EditResumeViewModel,
    private val educationIndex: Int,
    private val navigator: Navigator,
    private val educationState: State<Education>
) : () -> Unit {

    override fun invoke(): Unit = educationState.value.run {
        with(viewModel.educations) {
            if (educationIndex < size) {
                // The stored entry's state decides the state of the copy. Post, Patch and Delete
                // carry over as they are, while Unchanged becomes Patch.
                when (this[educationIndex].dataState) {
                    DataState.Post -> this[educationIndex] = this@run.copy(
                        dataState = DataState.Post
                    )
                    DataState.Patch -> this[educationIndex] = this@run.copy(
                        dataState = DataState.Patch
                    )
                    DataState.Delete -> this[educationIndex] = this@run.copy(
                        dataState = DataState.Delete
                    )
                    DataState.Unchanged -> this[educationIndex] = this@run.copy(
                        dataState = DataState.Patch
                    )
                }
            } else {
                // Appends with Post whatever the index is. For example, index 5 with a list of
                // size 3 lands at position 3.
                add(this@run.copy(dataState = DataState.Post))
            }
        }
        navigator.navigateBack()
    }

}
