/*
 * Composable content lambda that renders the education list through EditResumeScreen.EducationList
 * with the stored modifier and entries.
 */
package app.resume.ui

import androidx.compose.ui.Modifier
import app.labels.ChangedFlags
import app.runtime.UiComposer
import com.alsaria.auth.model.data.hiring.Education

class EducationListContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val educations: List<Education>
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // Sets the lowest bit on the captured flags before ChangedFlags.update; the changed
        // argument passed in is ignored.
        val flags = ChangedFlags.update(changedFlags or 1)
        EditResumeScreen.EducationList(flags, defaultFlags, composer, modifier, educations)
    }
}
