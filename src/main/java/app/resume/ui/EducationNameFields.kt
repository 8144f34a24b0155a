package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.TextInputField
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

/**
 * The school-name field of the education editor: shows the edited education's school and writes
 * every edit back through the view model (SchoolNameChangeHandler).
 */
class SchoolNameContent(
    private val educationState: State<Education>,
    private val viewModel: EditResumeViewModel,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        TextInputField(
            modifier = modifier,
            value = educationState.value.school,
            onValueChange = remember(educationState, viewModel) { SchoolNameChangeHandler(educationState, viewModel) },
            hint = stringResource(R.string.resume_must_filled),
        )
    }
}

/**
 * The department field of the education editor: shows the edited education's department and
 * writes every edit back through the view model, keeping the other fields.
 */
class DepartmentNameContent(
    private val educationState: State<Education>,
    private val viewModel: EditResumeViewModel,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        TextInputField(
            modifier = modifier,
            value = educationState.value.department,
            onValueChange = { value -> viewModel.setEducation(educationState.value.copy(department = value)) },
            hint = stringResource(R.string.resume_must_filled),
        )
    }
}
