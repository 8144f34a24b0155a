package ui.datepicker

import com.google.android.material.datepicker.a0_2

class DateChangeListener(val callback:DateSelectionLambda): a0_2<Any?> {

    override fun a(selection: Any?) {

        // The selection argument is only passed on. DateSelectionLambda rereads the value from the
        // picker.
        callback.invoke(selection)
    }
}
