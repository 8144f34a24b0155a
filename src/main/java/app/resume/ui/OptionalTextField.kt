/*
 * A numeric optional input whose text lives in valueState and whose enabled flag follows
 * checkedState, so whoever owns checkedState can lock it.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.obtefen.gale.R
import dialog.InputFieldCore

/**
 * 選填輸入框，依 checkedState 啟用或停用；value 是 null 時 fallback ""。
 */
@Composable
fun OptionalTextField(
    modifier: Modifier,
    valueState: MutableState<String?>,
    checkedState: State<Boolean>,
) {
    // Input is capped at 10 characters; the setter is remembered per valueState, so recomposition
    // reuses the same callback instance.
    InputFieldCore(
        modifier = modifier,
        value = valueState.value ?: "",
        onValueChanged = remember(valueState) { OptionalValueSetter(valueState) },
        maxLength = 10,
        hint = stringResource(R.string.resume_optional),
        enabled = checkedState.value,
        keyboardType = KeyboardType.Number,
    )
}
