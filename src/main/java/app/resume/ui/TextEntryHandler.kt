/*
 * A string callback that replaces the held text state with each value it receives.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

internal class TextEntryHandler(private val textState: MutableState<String>) : (String) -> Unit {

  override fun invoke(text: String) {
    textState.value = text
  }
}
