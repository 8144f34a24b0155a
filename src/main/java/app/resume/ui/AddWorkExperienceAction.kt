/*
 * Opens the work-experience editor in Add mode, passing a blank WorkExperience inside the route
 * rather than through view-model state.
 */
package app.resume.ui

import app.navigation5.Navigator
import app.navigation2.WorkExperienceItemScreen
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.WorkExperience

class AddWorkExperienceAction(
    private val workExperiences: List<WorkExperience>,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        // The new entry is placed after the existing ones, so with two entries it gets index 2.
        val index = workExperiences.size
        navigator.navigate(
            WorkExperienceItemScreen.buildRoute(
                workExperience = WorkExperience(),
                index = index,
                mode = ChangeType.Add,
            ),
        )
    }
}
