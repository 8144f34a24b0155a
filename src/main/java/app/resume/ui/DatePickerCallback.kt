package app.resume.ui

import androidx.compose.runtime.MutableState

/**
 * Date-picker callback of DatePickerOpener: stores the picked date (epoch seconds) and turns the
 * switch state off, since a picked end date means the period is over.
 */
class DatePickerCallback(
    private val dateState: MutableState<Long?>,
    private val pickerVisibleState: MutableState<Boolean>,
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        dateState.value = seconds
        pickerVisibleState.value = false
    }
}
