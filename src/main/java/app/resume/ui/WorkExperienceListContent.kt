/*
 * Holds the arguments of one WorkExperienceList call so the composition can run it again with the
 * same work experiences.
 */
package app.resume.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.alsaria.auth.model.data.hiring.WorkExperience

// Recompose scope callback that re-runs WorkExperienceList with the captured arguments
internal class WorkExperienceListContent(
  private val changedFlags: Int,
  private val defaultFlags: Int,
  private val modifier: Modifier,
  private val workExperiences: List<WorkExperience>
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The captured flags have bit 0x1 forced on, so 0x2 becomes 0x3, and updateChangedFlags then
    // adjusts them before they go to WorkExperienceList.
    val updatedFlags =
        updateChangedFlags(
            changedFlags or 0x1
        )
    WorkExperienceList(updatedFlags, defaultFlags, composer, modifier, workExperiences)
  }
}
