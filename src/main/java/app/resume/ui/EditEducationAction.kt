/*
 * Edit handler for one education entry: it loads the entry at the stored index into the view
 * model, then navigates to the education item screen in edit mode for that index.
 */
package app.resume.ui

import app.navigation2.EducationItemScreen
import app.navigation5.Navigator
import app.network.state.ChangeType
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableStateList
import com.alsaria.auth.model.data.hiring.Education
import hiring.viewmodel.EditResumeViewModel

class EditEducationAction(
    private val index: Int,
    private val educations: ObservableStateList<Education>,
    private val viewModel: EditResumeViewModel,
    private val onEdit: Navigator
) : () -> Unit {
    override fun invoke() {
        // Indexing throws if the stored index is outside the list, e.g. when the list has shrunk
        // since this handler was built.
        val education = educations[index]
        viewModel.setEducation(education)
        val route = EducationItemScreen(index, ChangeType.Edit)
        onEdit.navigate(route)
    }
}
