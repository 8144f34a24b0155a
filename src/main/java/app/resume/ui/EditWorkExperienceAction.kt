/*
 * Opens the work-experience editor in Edit mode, putting both the item at index and that same
 * index into the built route.
 */
package app.resume.ui

import app.navigation2.WorkExperienceItemScreen
import app.navigation5.Navigator
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.WorkExperience

class EditWorkExperienceAction(
    private val navigator: Navigator,
    private val workExperiences: List<WorkExperience>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            WorkExperienceItemScreen.buildRoute(
                workExperience = workExperiences[index],
                index = index,
                mode = ChangeType.Edit,
            ),
        )
    }
}
