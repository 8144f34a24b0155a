/*
 * Shows a Material date picker whose preselection and limits arrive in epoch seconds and are
 * converted to milliseconds. It caps the calendar's end at an optional maximum and disables days
 * after today. It then registers a listener that reports the chosen day back in seconds.
 */
package ui.datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

object DatePickerLauncher {

    fun show(
        selectedSeconds: Long?,
        supportFragmentManager: FragmentManager,
        onDateSelected: (Long) -> Unit,
        maxSelectableSeconds: Long? = null,
        themeResId: Int? = null
    ) {

        // The preselection is clamped to the maximum: selected 2,000 with a maximum of 1,500
        // preselects 1,500,000 ms. A null selection is passed on as null.
        val safeSelectionMillis:Long?= selectedSeconds?.let { selected ->

            val maxMillis = maxSelectableSeconds?.times(1000)
            val selectedMillis = selected * 1000

            if (maxMillis != null && selectedMillis > maxMillis) {
                maxMillis
            } else {
                selectedMillis
            }
        }

        val constraintsBuilder =CalendarConstraints.Builder()
            maxSelectableSeconds?.let {
                constraintsBuilder.setEnd(it * 1000)
            }
        constraintsBuilder.setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

            val pickerBuilder =MaterialDatePicker.Builder.datePicker()
                    pickerBuilder.setSelection(safeSelectionMillis)
        pickerBuilder.setCalendarConstraints(constraintsBuilder.build())

        themeResId?.let {
            pickerBuilder.setTheme(it)
        }
        val picker = pickerBuilder.build()
        picker.show(supportFragmentManager, picker.toString())
        // The callback reads the picker's own selection rather than the value given to the click
        // listener.
        val callback= DateSelectionLambda(picker,onDateSelected )
        val dateChangeListener = DateChangeListener(callback)
        picker.addOnPositiveButtonClickListener(dateChangeListener)
    }
}
