/*
 * A text-entry field built on BasicTextField that takes its style, keyboard options, Done action
 * and cursor brush from the parameters. Edits pass a length check before they reach the caller. A
 * placeholder shows under the input while the text is empty. The caller owns the value: the field
 * shows only `text` and reports accepted edits through onValueChange.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.SolidColor

import androidx.compose.ui.text.input.VisualTransformation

import androidx.compose.material3.Text

import androidx.compose.ui.platform.LocalFocusManager

import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

import androidx.compose.ui.unit.sp

@Composable
fun TextField(modifier: Modifier = Modifier, text: String, textColor: Color, textSize: Int = 15, lineHeight: Int = 22, textAlign: TextAlign = TextAlign.Start, onValueChange: (String) -> Unit = {}, maxLength: Int = Int.MAX_VALUE, placeholder: String = "", placeholderColor: Color, cursorColor: Color, singleLine: Boolean = true, keyboardType: KeyboardType = KeyboardType.Text, imeAction: ImeAction = ImeAction.Default, visualTransformation: VisualTransformation = VisualTransformation.None, enabled: Boolean = true, lines: Int = if (singleLine) 1 else Int.MAX_VALUE, columns: Int = 1) {
    val owner = LocalFocusManager.current
    val style = TextStyle(color = textColor, fontSize = textSize.sp, textAlign = textAlign, lineHeight = lineHeight.sp)
    // Despite its name, this value holds the keyboard type and IME action and is passed as
    // keyboardOptions below.
    val interactionSource = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
    // Move focus to the next field below; drop focus when there is none.
    val keyboardActions = KeyboardActions(onDone = { if (!owner.moveFocus(FocusDirection.Down)) owner.clearFocus(false) })
    val cursorBrush = SolidColor(cursorColor)
    // Keyed on maxLength and onValueChange, so the filter is rebuilt when either changes. An edit
    // longer than maxLength is dropped whole, not cut: with maxLength 4 and text "abcd", pasting
    // to get "abcdef" leaves "abcd". With the default Int.MAX_VALUE, every edit passes.
    val handleChange = remember(maxLength, onValueChange) { { updated: String -> if (updated.length <= maxLength) onValueChange(updated) } }
    val editorDecorator: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        if (text.isEmpty()) {
            // Drawn before innerTextField, so the input draws on top of it. Emptiness is checked
            // on the caller's raw text, not the visually transformed text.
            Text(text = placeholder, modifier = Modifier, color = placeholderColor, fontSize = textSize.sp, textAlign = textAlign, lineHeight = lineHeight.sp)
        }
        innerTextField()
    }
    // The lines argument becomes maxLines and columns becomes minLines. When singleLine is true,
    // the defaults give one line.
    BasicTextField(value = text, onValueChange = handleChange, modifier = modifier, enabled = enabled, textStyle = style, keyboardOptions = interactionSource, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = lines, minLines = columns, visualTransformation = visualTransformation, cursorBrush = cursorBrush, decorationBox = editorDecorator)
}
