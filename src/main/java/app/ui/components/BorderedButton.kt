/*
 * Draws a full-width text button with a 1.dp outline: the modifier chain adds the border, the
 * fill, click handling and padding, and a centred Text holds the label. When enabled is false,
 * taps are ignored and disabledBackground is painted instead. That colour defaults to background,
 * so a disabled button looks the same unless a caller passes another colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width text button with a 1.dp border; [fontSize] and [lineHeight] are read as sp.
 */
@Composable
fun BorderedButton(
    text: String,
    onButtonClick: () -> Unit,
    textColor: Color,
    background: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabledBackground: Color = background,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: Int = 15,
    lineHeight: Int = 22,
    cornerRadius: Dp = 10.dp,
) {
    // One shape serves the border and the fill, so both follow the same rounded corners.
    val shape = RoundedCornerShape(cornerRadius)
    // clickable comes before padding, so the 10.dp padding band also takes taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape)
            .background(if (enabled) background else disabledBackground, shape)
            .clickable(enabled = enabled, onClick = onButtonClick)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Int sizes become sp here: the defaults give 15.sp text on 22.sp lines.
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize.sp,
            lineHeight = lineHeight.sp,
            fontWeight = fontWeight
        )
    }
}
