/*
 * Renders a right-aligned row holding a label and a switch, both driven by a caller-owned
 * incumbent flag. The label text and the checked state come from one read of incumbentState per
 * recomposition. Switch toggles go to an AtSchoolChangedHandler built from both states, which
 * receives the new checked value.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * incumbentState is read here and passed on, while selectedId is only handed to the change
 * handler.
 */
@Composable
fun ResumeOptionsContent(
    incumbentState: MutableState<Boolean>,
    selectedId: MutableState<Long?>,
    modifier: Modifier = Modifier
) {
    // Arrangement.End pushes the label and switch to the trailing edge.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A single read keeps the label and the switch showing the same value within one
        // recomposition.
        val incumbent = incumbentState.value
        // Shows the incumbent string when true, otherwise the resignation string.
        Text(
            if (incumbent) stringResource(R.string.resume_incumbent) else stringResource(R.string.resume_resignation),
            Modifier.padding(end = 5.dp),
            color = colorResource(R.color.colorAccent),
            fontSize = 15.sp
        )
        Switch(
            checked = incumbent,
            onCheckedChange = remember(incumbentState, selectedId) {
                AtSchoolChangedHandler(incumbentState, selectedId)
            },
            modifier = Modifier.padding(end = 15.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.white),
                checkedTrackColor = colorResource(R.color.colorObvious1),
                uncheckedThumbColor = colorResource(R.color.white),
                uncheckedTrackColor = colorResource(R.color.colorGray4),
                uncheckedBorderColor = colorResource(R.color.white)
            )
        )
    }
}
