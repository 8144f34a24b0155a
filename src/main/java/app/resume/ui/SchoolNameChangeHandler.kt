/*
 * Change handler for the school name that copies the current Education with the new school and
 * passes it to setEducation.
 */
package app.resume.ui

import androidx.compose.runtime.State
import com.alsaria.auth.model.data.hiring.Education
import hiring.viewmodel.EditResumeViewModel

class SchoolNameChangeHandler(
    private val education: State<Education>,
    private val viewModel: EditResumeViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is read when the handler is called, so the other fields keep their latest
        // values.
        val education = this.education.value.copy(school = value)
        viewModel.setEducation(education)
    }
}
