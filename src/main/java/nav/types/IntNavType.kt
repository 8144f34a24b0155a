/*
 * Bundle storage and parsing for nullable Int navigation arguments.
 */
package nav.types

import android.os.Bundle
import app.state.BundleValueReader
import androidx.navigation.NavType as PlaylistCheckChangeListener

class IntNavType(allowNullableValues: Boolean) : BundleValueReader<Int?>(allowNullableValues) {

    companion object {
        /**
         * Shared instance built with nullable values allowed.
         */
        @JvmField val intType = IntNavType(true)
    }

    override fun get(bundle: Bundle, key: String): Int? = bundle.get(key) as? Int

    override fun parseValue(value: String): Int? = if (value == "") null else PlaylistCheckChangeListener.IntType.parseValue(value)

    override fun put(bundle: Bundle, key: String, value: Int?) {
        // A null is written as byte 0, and get casts with as? Int, so that byte reads back as null
        // rather than 0.
        if (value == null) bundle.putByte(key, 0.toByte()) else bundle.putInt(key, value)
    }

}
