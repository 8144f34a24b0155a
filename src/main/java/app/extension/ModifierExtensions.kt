/*
 * Compose modifiers: a click handler that drops rapid repeat taps, and a border on one edge drawn
 * behind the content with its width given in dp.
 */
package app.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

fun Modifier.clickable(enabled: Boolean = true, indication: Indication? = null, onClick: () -> Unit) = composed {
    // Clicks arriving within 300 ms of the previous one are dropped
    val throttle = remember { Ref.LongRef() }
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource, indication, enabled) {
        // The stamp is updated on every tap, accepted or not, so steady fast tapping keeps being
        // dropped. With taps at 0, 200 and 400 ms only the first fires, because 400 is just 200 ms
        // after the dropped tap.
        if (System.currentTimeMillis() - throttle.element >= 300) onClick()
        throttle.element = System.currentTimeMillis()
    }
}

fun Modifier.sideBorder(side: BorderSide, strokeWidth: Float, color: Color) = composed {
    val strokeWidth = LocalDensity.current.run { strokeWidth.dp.toPx() }
    drawBehind {
        val width = size.width
        // Strokes are centred on their line, so raising the bottom edge by half the stroke keeps
        // it inside the bounds. With a 4 px stroke and a 100 px height it is drawn at y=98, and
        // the LEFT and RIGHT lines also end there.
        val height = size.height - (strokeWidth / 2)
        val (start, end) = when (side) {
            BorderSide.TOP -> Offset(0f, 0f) to Offset(width, 0f)
            BorderSide.LEFT -> Offset(0f, 0f) to Offset(0f, height)
            BorderSide.BOTTOM -> Offset(0f, height) to Offset(width, height)
            BorderSide.RIGHT -> Offset(width, 0f) to Offset(width, height)
        }
        drawLine(
            color = color,
            strokeWidth = strokeWidth,
            start = start,
            end = end
        )
    }
}
