/*
 * On save, builds a copy of the given WorkExperience holding the current values of the employer,
 * job title, description, start and end date states. It hands the copy and its index to the
 * callback, then navigates back.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import com.alsaria.auth.model.data.hiring.WorkExperience

class SaveWorkExperienceAction(
    private val callback: (Int, WorkExperience) -> Unit,
    private val index: Int,
    private val experience: WorkExperience,
    private val navigator: app.navigation5.Navigator,
    private val employer: MutableState<String?>,
    private val jobTitle: MutableState<String?>,
    private val jobDescription: MutableState<String?>,
    private val startDate: MutableState<Long>,
    private val endDate: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        callback(
            index,
            experience.copy(
                companyName = employer.value,
                title = jobTitle.value,
                description = jobDescription.value,
                startDate = startDate.value,
                endDate = endDate.value
            )
        )
        // The callback runs first, so the updated copy has already reached the caller when the
        // editor is popped.
        navigator.navigateBack()
    }
}
