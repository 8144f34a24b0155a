/*
 * Top-level helpers for decorating strings, launching a block with an empty coroutine context and
 * formatting colors.
 */
package util

import android.graphics.Color
import dz.CoroutineLauncher
import app.binding.Lengths
import app.binding.StringBuilders
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

fun decorate(s: String) =
    StringBuilders.of(Lengths.add(s, Lengths.add(s, 5)), ".", s, ",.", s).append(" *").toString()

fun runBlocking(block: (Any?, Any?) -> Any?): Any? {
    val context = EmptyCoroutineContext
    return CoroutineLauncher.launch(context, block)
}

/**
 * Formats a packed ARGB int as a CSS-style rgba string. An alpha of 128 gives 0.502, and Locale.US
 * keeps the decimal separator a dot.
 */
fun Int.toRgbaString(): String = String.format(
    Locale.US, "rgba(%d,%d,%d,%.3f)",
    Color.red(this), Color.green(this), Color.blue(this), Color.alpha(this) / 255.0
)
