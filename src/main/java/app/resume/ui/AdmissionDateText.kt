/*
 * Shows an education's admission date as text. When the date is set, it is formatted with the
 * given pattern through DateTimeUtils and joined with the month string resource. When the date is
 * null, the text is a prompt to fill it in.
 */
package app.resume.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import format.FormatUtils
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import ui.datepicker.DateTimeUtils

@Composable
internal fun AdmissionDateText(
    modifier: Modifier,
    pattern: String,
    educationState: State<Education>
) {
    val admissionDate = educationState.value.run { admissionDate }
    val formattedDate = admissionDate?.let {
        DateTimeUtils.formatEpochSeconds(it, pattern)
    }?.let {
        String.format(FormatUtils.concat(it, stringResource(R.string.hiring_month)))
    } ?: stringResource(R.string.resume_click_to_fill)

    // This reads the same admissionDate as the text above, so the gray placeholder color always
    // goes with the prompt and the accent color with a real date.
    val textColor = if (educationState.value.admissionDate == null) {
        colorResource(R.color.colorGray3)
    } else {
        colorResource(R.color.colorAccent)
    }

    Text(
        text = formattedDate,
        modifier = modifier,
        color = textColor
    )
}
