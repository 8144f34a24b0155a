/*
 * Wraps BasicTextField with the app's text colour, a 15 sp font, the keyboard type and the line
 * settings, and draws the placeholder inside the decoration box. The defaults chain hint to label
 * to placeholder, so passing only hint sets all three. maxLength defaults to Int.MAX_VALUE, so
 * text is cut only when a length is passed.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * The hiring screens' text field: the text is cut to maxLength characters, and while it is empty
 * the placeholder (by default the label, else the hint) is shown.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    label: String = hint,
    placeholder: String = label,
    placeholderColor: Color = colorResource(R.color.colorGray3),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The cut happens in onValueChange, so pasted text arrives already cut: with maxLength 4,
    // pasting abcdef passes abcd to the caller.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier,
        textStyle = TextStyle(color = colorResource(R.color.colorObvious2), fontSize = 15.sp),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder shares the Box with the inner text at the start edge, so it sits
                // under the cursor and disappears as soon as value holds any character.
                if (value.isEmpty()) {
                    Text(text = placeholder, color = placeholderColor, fontSize = 15.sp)
                }
                // innerTextField must be called in the decoration box, or no editable text is
                // drawn.
                innerTextField()
            }
        },
    )
}
