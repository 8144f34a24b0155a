/*
 * Forwards the date picker's positive button click, with its selection, to a DateSelectionLambda.
 */
package ui.datepicker

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateChangeListener(val callback:DateSelectionLambda): MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {

        callback.invoke(selection)
    }
}
