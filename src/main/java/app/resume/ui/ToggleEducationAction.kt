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
        // Expanding clears the admission date. Collapsing only changes the expanded flag and
        // leaves the education untouched.
        if (expanded) {
            val updated = educationState.value.copy(admissionDate = null)
            viewModel.setEducation(updated)
        }
    }
}
