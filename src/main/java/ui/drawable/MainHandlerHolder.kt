package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import o1.k_2
import o1.l_2

/**
 * Holds a singleton reference to the main thread handler.
 */
internal object MainHandlerHolder {
    /**
     * NONE mode puts no lock around the one-time Handler creation.
     */
    val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
}

/**
 * The intrinsic size of the drawable, or an unspecified size when it has none.
 */
internal fun Drawable.toSize(): Long =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        l_2.a(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        k_2.c
    }
