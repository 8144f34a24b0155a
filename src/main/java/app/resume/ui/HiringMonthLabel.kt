/*
 * Shows the month chosen in dateState as formatted text with a month suffix, or a click-to-fill
 * prompt in gray when no date is set.
 */
package app.resume.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R
import ui.datepicker.formatEpochSeconds

/** 顯示所選月份的 Label；未選時提示點擊填寫 */
@Composable
fun HiringMonthLabel(
    modifier: Modifier,
    dateState: MutableState<Long?>,
    pattern: String,
) {
    // The epoch-seconds value is formatted with pattern and then suffixed with the hiring_month
    // string; a null date skips both steps and falls through to the prompt.
    val text = dateState.value?.let { timestamp ->
        formatEpochSeconds(epochSeconds = timestamp, pattern = pattern)
    }?.let {
        String.format("$it${stringResource(R.string.hiring_month)}")
    } ?: stringResource(R.string.resume_click_to_fill)

    val color = if (dateState.value == null) {
        colorResource(R.color.colorGray3)
    } else {
        colorResource(R.color.colorAccent)
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
    )
}
