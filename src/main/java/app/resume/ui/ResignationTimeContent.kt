/*
 * Draws the resignation-time field shown inside an animated section. A label from resources frames
 * HiringMonthLabel, which shows the value in timeState using timeLabel. Tapping the field runs
 * DatePickerOpener with the nullable FragmentManager and the time and expanded states, so any date
 * it picks reaches timeState, which this label reads.
 */
package app.resume.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.extension.clickable
import androidx.fragment.app.FragmentManager as DatePickerHost
import com.obtefen.gale.R

public final class ResignationTimeContent {
    private final val scope: DatePickerHost?
    private final val timeState: MutableState<Long?>
    private final val expandedState: MutableState<Boolean>
    private final val timeLabel: String
    public constructor(scope: DatePickerHost?, timeState: MutableState<Long?>, expandedState: MutableState<Boolean>, timeLabel: String) {
        this.scope = scope
        this.timeState = timeState
        this.expandedState = expandedState
        this.timeLabel = timeLabel
    }

    @Composable
    public operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val scope = this.scope
        val timeState = this.timeState
        val expandedState = this.expandedState
        val timeLabel = this.timeLabel
        val requiredFieldLabel = stringResource(R.string.resume_resignation_time)
        // A new DatePickerOpener is built on each composition, holding the same three state
        // objects.
        val clickableModifier = Modifier.clickable(onClick = DatePickerOpener(scope, timeState, expandedState))
        requiredFieldLabel(requiredFieldLabel, clickableModifier) {
            HiringMonthLabel(it, timeState, timeLabel)
        }
    }
}
