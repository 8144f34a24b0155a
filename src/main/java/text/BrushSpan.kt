/*
 * A text span that paints characters with a shader brush and an optional alpha, keeping the shader
 * as derived state that depends on sizeState.
 */
package text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class BrushSpan(val brush: ShaderBrush, val alpha: Float) : CharacterStyle(), UpdateAppearance {
	private val sizeState = mutableStateOf(Size.Unspecified)
	/**
	 * Null while the size is unspecified or empty; otherwise brush.createShader() is recomputed when
	 * sizeState changes.
	 */
	private val shader = derivedStateOf {
		when {
			sizeState.value != Size.Unspecified && !sizeState.value.isEmpty() -> {
				brush.createShader(sizeState.value)
			}
			else -> {
				null
			}
		}
	}

	override fun updateDrawState(paint: TextPaint) {
		if (!alpha.isNaN()) {
			// Alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 127.5, which rounds to
			// 128; a NaN alpha leaves the paint's alpha unchanged.
			paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
		}
		// Assigning null here removes any shader the paint already had.
		paint.shader = shader.value
	}
}
