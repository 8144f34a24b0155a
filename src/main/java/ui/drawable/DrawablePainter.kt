package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt
import o1.k_2
import p1.h0_2
import p1.h1_2
import r1.f_2
import s1.b_2
import x0.o3_2
import x0.w2_2
import x0.y1_2
import y2.s_2

/**
 * A painter which draws a [Drawable] and supports [Animatable] drawables.
 *
 * @param drawable The [Drawable] to draw.
 */
public class DrawablePainter(public val drawable: Drawable) : b_2(), w2_2 {
    public val alphaState: y1_2<Int> = o3_2.g(0)
    public val sizeState: y1_2<k_2> = o3_2.g(k_2(drawable.toSize()))
    public val callbackLazy: Lazy<DrawableCallback> = lazy { DrawableCallback(this) }

    // Start with the intrinsic bounds when the drawable has an intrinsic size.
    init {
        // A negative intrinsic dimension means there is no intrinsic size. The bounds are then
        // left for the draw step to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = sizeState.value.a

    override fun a(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255 and clamps anything outside that range. For example, 0.5 gives
        // 127.5, which rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: h1_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: s_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun f_2.i() {
        val canvas = this.F0().b()
        // Read alphaState to trigger another draw on change
        alphaState.value
        // Bounds are reset to the current draw size on every draw, rounded to whole pixels.
        drawable.setBounds(
            0,
            0,
            k_2.d(this.c()).roundToInt(),
            k_2.b(this.c()).roundToInt()
        )
        // The finally block runs canvas.r() even when draw throws, so it always pairs with
        // canvas.f().
        try {
            canvas.f()
            drawable.draw(h0_2.a(canvas))
        } finally {
            canvas.r()
        }
    }

    override fun d() {
        // The lazy callback is created once, so each registration installs the same instance.
        val callback = callbackLazy.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun c() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Once the callback is cleared, later invalidate and schedule requests from the drawable
        // no longer reach this painter.
        drawable.callback = null
    }

    override fun b() {
        c()
    }
}
