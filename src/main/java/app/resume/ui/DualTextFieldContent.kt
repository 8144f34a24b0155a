/*
 * Renders a two-part time input from two separate text states and routes each part's edits back to
 * its own state.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obtefen.gale.R

internal class DualTextFieldContent(
  private val firstTextState: MutableState<String>,
  private val secondTextState: MutableState<String>
) : @Composable (Modifier) -> Unit {

  @Composable
  override fun invoke(modifier: Modifier) {
    // The remember blocks are keyed on the state objects, so the handlers persist across
    // recompositions and are rebuilt only if a different state is passed. The minute part goes
    // through TextStateSetter, which stores the text as typed.
    TimeInputField(
      firstTextState.value,
      secondTextState.value,
      modifier,
      color = colorResource(R.color.colorAccent),
      cornerRadius = 1f,
      onHourTextChange = remember(firstTextState) { TextChangeHandler(firstTextState) },
      onMinuteTextChange = remember(secondTextState) { TextStateSetter(secondTextState) }
    )
  }
}
