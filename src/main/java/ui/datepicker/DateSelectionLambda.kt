package ui.datepicker

import com.google.android.material.datepicker.x_2

class DateSelectionLambda (
    val picker: x_2<Long>,
    val onDateSelected: (Long) -> Unit
    ): (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        val millis = picker.J1().Z()
        // Truncates to whole seconds, so 1500 ms gives 1. A null selection is ignored.
        val seconds = millis?.let { it / 1000 }

        if (seconds != null) {
            onDateSelected(seconds)
        }
    }

}
