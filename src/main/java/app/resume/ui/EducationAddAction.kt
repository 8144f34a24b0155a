/*
 * Starts adding an education: it stages a blank entry in the view model and then opens the item
 * screen at the position after the current entries.
 */
package app.resume.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.navigation5.Navigator
import app.navigation2.EducationItemScreen
import app.network.state.ChangeType
import hiring.viewmodel.EditResumeViewModel
import com.alsaria.auth.model.data.hiring.Education

internal class EducationAddAction(
  private val educations: SnapshotStateList<Education>,
  private val educationStore: EditResumeViewModel,
  private val changeTracker: Navigator
) : () -> Unit {

  override fun invoke() {
    // The new entry goes after the existing ones, so its index is the current size
    val index = educations.size
    // The new entry has an empty school and department and no degree.
    val newEducation = Education(
      school = "",
      department = "",
      degree = null
    )
    // The entry is staged before the navigate call, and it is not added to the educations list
    // here. For example, with three entries the screen opens at index 3 with ChangeType.Add.
    educationStore.setEducation(newEducation)
    changeTracker.navigate(EducationItemScreen(index, ChangeType.Add))
  }
}
