package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * The survey's one-line text field with a hint: the text is cut to maxLength characters.
 */
@Composable
fun HiringTextField(
    value: String,
    hint: String,
    maxLength: Int,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    TextInputField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        hint = hint,
        maxLength = maxLength,
        keyboardType = keyboardType,
    )
}

/**
 * The survey's numeric field (a date part): digits only, cut to maxLength characters, centred, and
 * as wide as maxLength digits (and the cursor) at its font size, so the date's fields share a row.
 * onValueChange gets the new text and whether it is now full (maxLength characters long).
 */
@Composable
fun HiringTextField(
    modifier: Modifier = Modifier,
    value: String,
    maxLength: Int = 4,
    onValueChange: (String, Boolean) -> Unit,
    fontSize: TextUnit = 15.sp,
    maxLines: Int = 1,
) {
    val textStyle = TextStyle(
        color = colorResource(R.color.colorObvious2),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
    )
    val digitsWidth = rememberTextMeasurer().measure("0".repeat(maxLength), textStyle).size.width
    BasicTextField(
        value = value,
        onValueChange = { text ->
            val digits = text.filter(Char::isDigit).take(maxLength)
            onValueChange(digits, digits.length == maxLength)
        },
        modifier = modifier.width(with(LocalDensity.current) { digitsWidth.toDp() } + 2.dp),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) { innerTextField() }
        },
    )
}
