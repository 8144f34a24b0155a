/*
 * A click handler that opens the date picker on the given FragmentManager. It preselects the
 * current epoch-seconds value in dateState and hands results to a DatePickerCallback built from
 * the same two states.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.obtefen.gale.R
import ui.datepicker.DatePickerLauncher.show as showDatePicker

/**
 * 打開日期選擇器；沒有 FragmentManager 時不動作。
 */
class DatePickerOpener(
    private val datePickerState: FragmentManager?,
    private val dateState: MutableState<Long?>,
    private val pickerVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        datePickerState?.let { fm ->
            val nowSeconds = System.currentTimeMillis() / 1000L
            // The upper limit is the click moment in whole seconds (milliseconds / 1000),
            // recomputed on every call rather than fixed at construction.
            showDatePicker(
                selectedSeconds = dateState.value,
                supportFragmentManager = fm,
                onDateSelected = DatePickerCallback(dateState, pickerVisibleState),
                maxSelectableSeconds = nowSeconds,
                themeResId = R.style.MaterialCalendarTheme,
            )
        }
    }
}
