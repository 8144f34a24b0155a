/*
 * Opens the date picker for a date state, starting from the state's current value, and writes the
 * chosen date back through a DateStateSetter.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.obtefen.gale.R
import ui.datepicker.DatePickerLauncher.show as showDatePicker

internal class DatePickerLauncher(
  private val calendarConfig: FragmentManager?,
  private val dateState: MutableState<Long?>
) : () -> Unit {

  override fun invoke() {
    // With no FragmentManager the picker cannot be shown, so the call does nothing.
    if (calendarConfig != null) {
      // The current time is passed in seconds
      showDatePicker(dateState.value, calendarConfig, DateStateSetter(dateState), System.currentTimeMillis() / 1000,
          R.style.MaterialCalendarTheme)
    }
  }
}
