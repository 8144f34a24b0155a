/*
 * Renders a text label for an optional date held in state, which is the same state that
 * DatePickerLauncher and DateStateSetter write.
 */
package app.resume.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R
import format.FormatUtils
import ui.datepicker.getShortDate

internal class DateRangeLabelContent(
  private val dateState: MutableState<Long?>,
  private val label: String
) : @Composable (Modifier) -> Unit {

  @Composable
  override fun invoke(modifier: Modifier) {
    // When the date is null the label shows the click-to-fill prompt in gray. Otherwise it shows
    // getShortDate(label) joined with the hiring_month string in the accent color. The color check
    // reads the same state, so the text and the color always switch together.
    Text(
        text = dateState.value
            ?.getShortDate(label)
            ?.let { String.format(FormatUtils.concat(it, stringResource(R.string.hiring_month))) }
            ?: stringResource(R.string.resume_click_to_fill),
        modifier = modifier,
        color = if (dateState.value == null) colorResource(R.color.colorGray3) else colorResource(R.color.colorAccent)
    )
  }
}
