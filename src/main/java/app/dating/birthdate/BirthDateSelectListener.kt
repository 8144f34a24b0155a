package app.dating.birthdate

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import ui.datepicker.DateTimeUtils

class BirthDateSelectListener(private val fragment: BirthDateFragment) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(date: Any) {
        // The picker gives epoch milliseconds. The yyyy/MM/dd pattern matches the fragment's
        // parser, so setting this text re-runs validation.
        val text = DateTimeUtils
            .formatEpochSeconds(date as Long / 1000, "yyyy/MM/dd")
        fragment.binding.etBirthDate.setText(text)
    }
}
