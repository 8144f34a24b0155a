/*
 * Wraps a free-text optional input in a start-aligned, vertically centered Row, writing each edit
 * straight into valueState.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R
import dialog.InputFieldCore

/**
 * 選填單行輸入框，外層以 Row 包住；valueState.value 為 null 時顯示空字串。
 */
@Composable
fun ResumeOptionalFieldContent(
    modifier: Modifier,
    valueState: MutableState<String?>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the numeric fields, this one passes no keyboard type, allows 15 characters, and
        // updates state through an inline lambda rather than a remembered setter class.
        InputFieldCore(
            modifier = modifier,
            value = valueState.value ?: "",
            onValueChanged = { v -> valueState.value = v },
            maxLength = 15,
            hint = stringResource(R.string.resume_optional),
        )
    }
}
