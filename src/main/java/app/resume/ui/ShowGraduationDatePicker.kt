/*
 * Opens a date picker for the graduation date. When the user picks a date, it is stored in the
 * view model's education and the still-studying flag is switched off.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ui.datepicker.DatePickerLauncher
import com.alsaria.auth.model.data.hiring.Education
import androidx.fragment.app.FragmentManager
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

class ShowGraduationDatePicker(
    private val fragmentManager: FragmentManager?,
    private val educationState: State<Education>,
    private val viewModel: EditResumeViewModel,
    private val isStillStudying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Without a fragment manager, nothing is shown and no state changes.
        val fm = fragmentManager ?: return
        val current = educationState.value.graduationDate
        // Integer division truncates milliseconds to whole seconds, so 5,999 ms becomes 5, and
        // that value caps the selectable date at now.
        val currentDateSec = System.currentTimeMillis() / 1000
        // The callback copies educationState.value as it is when the date arrives, not the value
        // read before the picker opened, and only then clears isStillStudying.
        DatePickerLauncher.show(
            selectedSeconds = current,
            supportFragmentManager = fm,
            onDateSelected = { received ->
                viewModel.setEducation(
                    educationState.value.copy(graduationDate = received),
                )
                isStillStudying.value = false
            },
            maxSelectableSeconds = currentDateSec,
            themeResId = R.style.MaterialCalendarTheme,
        )
    }
}
