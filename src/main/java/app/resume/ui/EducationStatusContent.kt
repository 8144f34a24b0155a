/*
 * Draws one row that shows whether the user is still studying, made of a label followed by a
 * switch. The label and the switch both read the shared isStillStudying state, so both are redrawn
 * whenever that state changes. The switch does not change the flag by itself. Each toggle goes to
 * a ToggleEducationAction built from the same flag, the education state and the view model.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

@Composable
fun EducationStatusContent(
    modifier: Modifier,
    isStillStudying: MutableState<Boolean>,
    viewModel: EditResumeViewModel,
    educationState: State<Education>,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = when {
                // When the flag is true the row shows the at-school text, and when it is false it
                // shows the already-graduated text.
                isStillStudying.value -> stringResource(R.string.resume_at_school)
                else -> stringResource(R.string.resume_graduated_already)
            },
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
            color = colorResource(R.color.colorAccent),
            fontSize = 15.sp,
        )
        // The checked value comes straight from isStillStudying, and ToggleEducationAction
        // receives that state as expandedState, so the switch only moves if the action writes to
        // it.
        Switch(
            checked = isStillStudying.value,
            onCheckedChange = ToggleEducationAction(
                expandedState = isStillStudying,
                educationState = educationState,
                viewModel = viewModel,
            ),
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.white),
                checkedTrackColor = colorResource(R.color.colorObvious1),
                uncheckedThumbColor = colorResource(R.color.white),
                uncheckedTrackColor = colorResource(R.color.colorGray4),
                uncheckedBorderColor = colorResource(R.color.white),
            ),
        )
    }
}
