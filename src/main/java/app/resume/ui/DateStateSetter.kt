/*
 * Stores the timestamp a picker returns into the date state, converting any Number to Long.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

internal class DateStateSetter(private val dateState: MutableState<Long?>) : (Number) -> Unit {

  override fun invoke(timestamp: Number) {
    dateState.value = timestamp.toLong()
  }
}
