package app.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A short boxed input (a time part such as the hour): text and frame in color, the frame rounded
 * by cornerRadius (dp). The text is cut to maxLength characters; onValueChange gets the new text
 * and whether it is now full (maxLength characters long).
 */
@Composable
fun InputFieldCore(
    modifier: Modifier = Modifier,
    color: Color,
    value: String,
    maxLength: Int,
    onValueChange: (String, Boolean) -> Unit,
    fontSize: TextUnit = 15.sp,
    keyboardType: KeyboardType = KeyboardType.Text,
    cornerRadius: Float = 0f,
) {
    BasicTextField(
        value = value,
        onValueChange = { text ->
            val cut = text.take(maxLength)
            onValueChange(cut, cut.length == maxLength)
        },
        modifier = modifier
            .width((maxLength * 12 + 16).dp)
            .border(1.dp, color, RoundedCornerShape(cornerRadius.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        textStyle = TextStyle(color = color, fontSize = fontSize, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) { innerTextField() }
        },
    )
}
