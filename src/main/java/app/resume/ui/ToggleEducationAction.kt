package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alsaria.auth.model.data.hiring.Education

class ToggleEducationAction(
    private val expandedState: MutableState<Boolean>,
    private val educationState: State<Education>,
    private val viewModel: hiring.viewmodel.EditResumeViewModel
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        expandedState.value = expanded
        // Turning "at school" on clears the graduation date (as AtSchoolChangedHandler clears the end
        // date). Turning it off only changes the flag and
        // leaves the education untouched.
        if (expanded) {
            val updated = educationState.value.copy(graduationDate = null)
            viewModel.setEducation(updated)
        }
    }
}
