/*
 * Bundle storage and parsing for nullable String navigation arguments; get and put defer to the
 * Navigation library's StringType.
 */
package nav.types

import android.os.Bundle
import app.state.BundleValueReader
import androidx.navigation.NavType as PlaylistCheckChangeListener

class StringNavType(allowNullableValues: Boolean) : BundleValueReader<String?>(allowNullableValues) {

    companion object {
        /**
         * Shared instance built with nullable values allowed.
         */
        @JvmField val stringType = StringNavType(true)
    }

    override fun get(bundle: Bundle, key: String): String? = PlaylistCheckChangeListener.StringType.get(bundle, key) as String?

    override fun parseValue(value: String): String? = when {
        value.startsWith("", false) -> value.removePrefix("")
        value == "" -> null
        value == "" -> ""
        else -> value
    }

    /**
     * A null value goes through StringType too, so get reads it back as null.
     */
    override fun put(bundle: Bundle, key: String, value: String?) {
        PlaylistCheckChangeListener.StringType.put(bundle, key, value)
    }

}
