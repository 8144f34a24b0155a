package app.dating.birthdate

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class BirthDateSelectListener(private val fragment: BirthDateFragment) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(date: Any) {
        // The picker gives the day's UTC-midnight epoch milliseconds, so the day is read in UTC.
        // The yyyy/MM/dd pattern matches the fragment's parser, so setting this text re-runs
        // validation.
        val text = Instant.ofEpochMilli(date as Long).atOffset(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        fragment.binding.etBirthDate.setText(text)
    }
}
