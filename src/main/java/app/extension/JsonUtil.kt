/*
 * Holds process-wide values, the SDK level and one shared Moshi instance, plus helpers for a
 * value's simple class name and its indented JSON text.
 */
package app.extension

import android.os.Build
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder

val sdkVersion = Build.VERSION.SDK_INT
val moshi = defaultMoshiBuilder().build()

fun Any.simpleNameOf(): String = this::class.java.simpleName

@JvmName("simpleNameOfAny")
fun simpleNameOf(any: Any): String = any.simpleNameOf()

/**
 * Any serialization failure yields an empty string instead of an exception.
 */
fun Any.toJsonOrEmpty(): String = try {
    moshi.adapter(Any::class.java).indent("    ").toJson(this)
} catch (e: Exception) {
    ""
}
