/*
 * Composable wrapper that draws the stored work-experience list with the stored modifier through
 * renderWorkExperiences.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alsaria.auth.model.data.hiring.WorkExperience

class WorkExperienceSectionContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val workExperiences: List<WorkExperience>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderWorkExperiences(modifier, workExperiences)
    }
}
