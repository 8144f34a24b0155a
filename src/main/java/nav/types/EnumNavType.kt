/*
 * Stores enum navigation arguments in a bundle as Serializable and parses string values into
 * constants by name.
 */
package nav.types

import android.os.Bundle
import app.network.state.ChangeType
import app.state.BundleValueReader

class EnumNavType<E : Enum<*>>() : BundleValueReader<E?>(true) {

    override fun get(bundle: Bundle, key: String): E? = bundle.getSerializable(key) as E?

    override fun parseValue(value: String): E? {
        if (value == "") return null
        // Matches ChangeType constants by name, ignoring case; a value that matches none throws
        // IllegalArgumentException.
        val constant = ChangeType::class.java.enumConstants.firstOrNull { it.name.equals(value, ignoreCase = true) } as E?
        return constant ?: throw IllegalArgumentException("Enum value $value not found for type ${ChangeType::class.java.name}.")
    }

    override fun put(bundle: Bundle, key: String, value: E?) = bundle.putSerializable(key, value)

}
