/*
 * Builds a Moshi from the default builder without adding any adapters of its own.
 */
package hiring

import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.squareup.moshi.Moshi

fun hiringMoshi(): Moshi {
    return defaultMoshiBuilder()
        .build()
}
