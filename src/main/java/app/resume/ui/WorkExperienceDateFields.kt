package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.obtefen.gale.R
import ui.datepicker.DatePickerLauncher

/**
 * Opens the date picker for a work-experience month (epoch seconds, no later than now). Without a
 * FragmentManager nothing opens.
 */
fun showMonthPicker(fragmentManager: FragmentManager?, date: Long?, onDateSelected: (Long) -> Unit) {
    val fm = fragmentManager ?: return
    DatePickerLauncher.show(date, fm, onDateSelected, System.currentTimeMillis() / 1000, R.style.MaterialCalendarTheme)
}

/**
 * The text of a month field: the date in pattern with the month suffix, or the tap-to-fill hint
 * while no date is set (as HiringMonthLabel shows it).
 */
@Composable
fun DateText(modifier: Modifier, date: Long?, pattern: String) {
    HiringMonthLabel(modifier, remember(date) { mutableStateOf(date) }, pattern)
}
