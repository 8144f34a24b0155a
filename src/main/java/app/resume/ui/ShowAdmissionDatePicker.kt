/*
 * Opens a date picker for the education's admission date. It preselects the current value and
 * limits selection to the present moment or earlier. The picked date goes to an
 * EducationDateUpdater, which is given both the education state and the view model.
 */
package app.resume.ui

import androidx.compose.runtime.State
import com.alsaria.auth.model.data.hiring.Education
import androidx.fragment.app.FragmentManager

class ShowAdmissionDatePicker(
    private val calendarConfig: FragmentManager?,
    private val educationState: State<Education>,
    private val viewModel: hiring.viewmodel.EditResumeViewModel
) : () -> Unit {
    override fun invoke() {
        // With no FragmentManager the picker cannot be shown, so the click does nothing.
        val fm = calendarConfig ?: return
        val currentDate = educationState.value.run { admissionDate }
        // current time in epoch seconds
        val max = System.currentTimeMillis() / 1000
        // selectedSeconds may be null when no admission date is set yet. The maximum is in seconds
        // like the selection, so future dates cannot be chosen.
        ui.datepicker.DatePickerLauncher.show(
            selectedSeconds = currentDate,
            supportFragmentManager = fm,
            onDateSelected = EducationDateUpdater(educationState = educationState, viewModel = viewModel),
            maxSelectableSeconds = max,
            themeResId = com.obtefen.gale.R.style.MaterialCalendarTheme
        )
    }
}
