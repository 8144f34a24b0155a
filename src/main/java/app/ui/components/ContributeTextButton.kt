/*
 * Draws a text button without a border whose fill and text colour switch to the pressed pair while
 * it is held. The remembered interaction source goes to clickable and is read back as press state,
 * so each press and release recomposes with the other colours. The pressed colours default to the
 * normal ones, and then nothing visibly changes.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A dialog text button whose face and text take the pressed colours while it is held.
 */
@Composable
fun contributeTextButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    textColor: Color,
    pressedBackgroundColor: Color = backgroundColor,
    pressedTextColor: Color = textColor,
    cornerRadius: Dp = 10.dp,
    contentPadding: Dp = 20.dp,
) {
    // remember keeps one source across recompositions, so clickable and collectIsPressedAsState
    // track the same presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // indication = null drops the ripple, so the colour swap is the only press feedback. Vertical
    // padding is half of contentPadding: the default 20.dp gives 10.dp above and below and 20.dp
    // at each side.
    Box(
        modifier = modifier
            .background(
                if (isPressed) pressedBackgroundColor else backgroundColor,
                RoundedCornerShape(cornerRadius)
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(vertical = contentPadding / 2, horizontal = contentPadding),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isPressed) pressedTextColor else textColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
