/*
 * Reads the picker's selection in milliseconds, divides by 1000 (1,500,999 becomes 1,500) and
 * passes the seconds on, skipping a null selection.
 */
package ui.datepicker

import com.google.android.material.datepicker.MaterialDatePicker

class DateSelectionLambda (
    val picker: MaterialDatePicker<Long>,
    val onDateSelected: (Long) -> Unit
    ): (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        val millis = picker.selection
        val seconds = millis?.let { it / 1000 }

        if (seconds != null) {
            onDateSelected(seconds)
        }
    }

}
