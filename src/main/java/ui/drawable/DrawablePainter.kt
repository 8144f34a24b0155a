/*
 * Draws an Android Drawable inside Compose. onDraw sizes the drawable to the draw area and paints
 * it on the native canvas. The DrawableCallback attached in onRemembered turns the drawable's
 * invalidations into state changes that trigger redraws and size updates. Alpha, color filter and
 * layout direction are applied to the drawable itself. onForgotten and onAbandoned stop any
 * animation, hide the drawable and detach the callback.
 */
package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

/**
 * A painter which draws a [Drawable] and supports [Animatable] drawables.
 *
 * @param drawable The [Drawable] to draw.
 */
public class DrawablePainter(public val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * A counter, not an opacity; its value matters only in that each change invalidates any draw
     * that read it.
     */
    public val alphaState: MutableState<Int> = mutableStateOf(0)
    /**
     * Backs intrinsicSize; Size.Unspecified when the drawable has no intrinsic width or height.
     */
    public val sizeState: MutableState<Size> = mutableStateOf(drawable.toSize())
    /**
     * Created on first remember and then reused, so the drawable's callback stays the same object.
     */
    public val callbackLazy: Lazy<DrawableCallback> = lazy { DrawableCallback(this) }

    // Start with the intrinsic bounds when the drawable has an intrinsic size.
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size get() = sizeState.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255 with rounding, e.g. 0.5 gives 128, and clamps anything outside that
        // range.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun DrawScope.onDraw() {
        val canvas = this.drawContext.canvas
        // Read alphaState to trigger another draw on change
        alphaState.value
        // Bounds follow the current draw size, so a drawable without an intrinsic size still fills
        // the area.
        drawable.setBounds(
            0,
            0,
            this.size.width.roundToInt(),
            this.size.height.roundToInt()
        )
        // The finally block runs canvas.restore() even when draw throws, so it always pairs with
        // canvas.save().
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        val callback = callbackLazy.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }
}
