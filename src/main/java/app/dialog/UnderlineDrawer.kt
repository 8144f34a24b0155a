/*
 * Draws a horizontal line across the full width of a draw scope, below its content; an instance is
 * passed as a draw block.
 */
package app.dialog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class UnderlineDrawer(val strokeWidth: Dp, val color: Color) : (DrawScope) -> Unit {
    override fun invoke(receiver: DrawScope) {
        val startX     = 0f
        // The Dp width is converted with the scope's density, so the stroke scales with the
        // screen.
        val thicknessPx = with(receiver) { strokeWidth.toPx() }
        // Example: a 40px-high scope with a 4px stroke gives centerY 38, then underlineY 46.
        val centerY    = receiver.size.height - thicknessPx / 2
        // The line is drawn 8px below the bottom edge of the content
        val underlineY = centerY + 8
        receiver.drawLine(color, start = Offset(x = startX, y = underlineY), end = Offset(x = receiver.size.width, y = underlineY), strokeWidth = thicknessPx)
    }
}
