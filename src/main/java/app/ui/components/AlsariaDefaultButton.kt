package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's default button: a bordered, filled button with a title ([iconTint] colours its icon, when it has one). */
@Composable
fun AlsariaDefaultButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    iconTint: Color = textColor,
) = BorderedButton(text = title, onButtonClick = onClick, textColor = textColor, background = backgroundColor, borderColor = borderColor, modifier = modifier)
