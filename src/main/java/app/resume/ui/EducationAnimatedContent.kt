/*
 * Draws the graduation-time row of an education entry as a composable function object used inside
 * an animated-visibility block. Clicking the row runs a ShowGraduationDatePicker built from the
 * same state holder, education state, view model and visibility flag, so those objects are shared
 * between the row and the date-picking step. The text is read from educationState on each
 * composition, so a newly picked date appears on the next recomposition.
 */
package app.resume.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import format.FormatUtils
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import app.extension.clickable
import androidx.fragment.app.FragmentManager as HiringStateHolder
import ui.datepicker.DateTimeUtils
import hiring.viewmodel.EditResumeViewModel

class EducationAnimatedContent(
    private val stateHolder: HiringStateHolder?,
    private val educationState: State<Education>,
    private val viewModel: EditResumeViewModel,
    private val visibleState: MutableState<Boolean>,
    private val pattern: String
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.clickable(onClick =
            ShowGraduationDatePicker(
                    stateHolder,
                    educationState,
                    viewModel,
                    visibleState
                )
        )
        // Text and color both depend on whether graduationDate is null. Null gives the
        // click-to-fill prompt in colorGray3. A value is formatted with pattern, followed by the
        // month label, and shown in colorAccent.
        requiredFieldLabel(
            text = stringResource(R.string.resume_graduation_time),
            modifier = modifier,
            content = { contentModifier ->
                val graduationDate =
                    educationState.value.graduationDate?.let { DateTimeUtils.formatEpochSeconds(it, pattern) }
                        ?.let { FormatUtils.concat(it, stringResource(R.string.hiring_month)).format() }
                        ?: stringResource(R.string.resume_click_to_fill)
                Text(
                    text = graduationDate,
                    modifier = contentModifier,
                    color = if (educationState.value.graduationDate == null) colorResource(R.color.colorGray3) else colorResource(R.color.colorAccent)
                )
            }
        )
    }
}
