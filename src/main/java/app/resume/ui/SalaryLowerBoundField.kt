/*
 * Numeric input for the lowest salary, held as a nullable string in salaryLowerBoundState and
 * written back on every edit.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.obtefen.gale.R
import dialog.InputFieldCore

/**
 * 最低薪資輸入框（數字鍵盤）；值為 null 時顯示空字串。
 */
@Composable
fun SalaryLowerBoundField(
    modifier: Modifier,
    salaryLowerBoundState: MutableState<String?>,
) {
    // At most 6 characters, so an all-digit entry tops out at 999999; the setter is remembered per
    // state object.
    InputFieldCore(
        modifier = modifier,
        value = salaryLowerBoundState.value ?: "",
        onValueChanged = remember(salaryLowerBoundState) { SalaryLowerBoundSetter(salaryLowerBoundState) },
        maxLength = 6,
        hint = stringResource(R.string.resume_salary_lower_bound_hint),
        keyboardType = KeyboardType.Number,
    )
}
