/*
 * Copies a Compose draw style onto Android text paint: a Stroke sets the paint's width, miter,
 * join and cap, a Fill switches it to fill style, and a null paint is left alone.
 */
package text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/** Changes text draw style */
class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
	override fun updateDrawState(paint: TextPaint?) {
		if (paint != null) {
			when (style) {
				is Stroke -> {
					paint.style = Paint.Style.STROKE
					paint.strokeWidth = style.width
					paint.strokeMiter = style.miter
					// Any join value other than the three listed falls back to MITER, and the cap
					// mapping below falls back to BUTT in the same way.
					paint.strokeJoin = when {
						style.join == StrokeJoin.Miter -> Paint.Join.MITER
						style.join == StrokeJoin.Round -> Paint.Join.ROUND
						style.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
						else -> Paint.Join.MITER
					}
					paint.strokeCap = when {
						style.cap == StrokeCap.Butt -> Paint.Cap.BUTT
						style.cap == StrokeCap.Round -> Paint.Cap.ROUND
						style.cap == StrokeCap.Square -> Paint.Cap.SQUARE
						else -> Paint.Cap.BUTT
					}
					// Any path effect already on the paint is cleared, and the Stroke's own
					// pathEffect is not applied.
					paint.pathEffect = null
				}
				is Fill -> {
					// Only the style changes, so width, join and cap left by an earlier Stroke
					// stay on the paint.
					paint.style = Paint.Style.FILL
				}
			}
		}
	}
}
