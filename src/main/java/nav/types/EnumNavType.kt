package nav.types

import android.os.Bundle
import app.network.state.ChangeType
import app.state.BundleValueReader

class EnumNavType<E : Enum<*>>() : BundleValueReader<E?>(true) {

    override fun readValue(bundle: Bundle, key: String): E? = bundle.getSerializable(key) as E?

    override fun parseValue(value: String): E? {
        if (value == "") return null
        val constant = ChangeType::class.java.enumConstants.firstOrNull { kotlin.text.m_2.g(it.name, value) } as E?
        return constant ?: throw IllegalArgumentException("Enum value $value not found for type ${ChangeType::class.java.name}.")
    }

    override fun writeValue(bundle: Bundle, key: String, value: E?) = bundle.putSerializable(key, value)

}
