package dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * The résumé's one-line input with a hint: the text is cut to maxLength characters, the hint shows
 * while it is empty, and a disabled field keeps showing its value but takes no edits.
 */
@Composable
fun InputFieldCore(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    maxLength: Int = Int.MAX_VALUE,
    hint: String = "",
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChanged(it.take(maxLength)) },
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyle(
            color = colorResource(if (enabled) R.color.colorAccent else R.color.colorGray3),
            fontSize = 15.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                if (value.isEmpty()) {
                    Text(text = hint, color = colorResource(R.color.colorGray3), fontSize = 15.sp)
                }
                innerTextField()
            }
        },
    )
}
