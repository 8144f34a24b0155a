package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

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
internal fun Drawable.toSize(): Size =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
