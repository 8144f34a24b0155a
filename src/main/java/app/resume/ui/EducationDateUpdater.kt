/*
 * Sets the admission date from a picked millisecond value. It copies whatever education value the
 * state holds at call time, changing only admissionDate, and passes the copy to setEducation.
 */
package app.resume.ui

import androidx.compose.runtime.State
import hiring.viewmodel.EditResumeViewModel
import com.alsaria.auth.model.data.hiring.Education

public final class EducationDateUpdater : (Long) -> Unit {
    private final val viewModel: EditResumeViewModel
    private final val educationState: State<Education>
    public constructor(educationState: State<Education>, viewModel: EditResumeViewModel) {
        this.viewModel = viewModel
        this.educationState = educationState
    }

    public override operator fun invoke(millis: Long) {
        this.viewModel.setEducation(this.educationState.value.copy(admissionDate = millis))
    }

}
