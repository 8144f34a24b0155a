/*
 * Renders a multi-line text input that shows and edits a single text state, labeled with the
 * must-fill string resource.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.TextInputField
import com.obtefen.gale.R

internal class ResumeTextFieldContent(private val textState: MutableState<String>) : @Composable (Modifier) -> Unit {

  @Composable
  override fun invoke(modifier: Modifier) {
    // Input is limited to ten lines. The change handler is remembered per state object, so
    // recompositions reuse it.
    TextInputField(
      modifier,
      textState.value,
      label = stringResource(R.string.resume_must_filled),
      onValueChange = remember(textState) { TextValueSetter(textState) },
      maxLines = 10
    )
  }
}
