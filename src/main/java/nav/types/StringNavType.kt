package nav.types

import android.os.Bundle
import app.state.BundleValueReader
import navtype.PlaylistCheckChangeListener

class StringNavType(allowNullableValues: Boolean) : BundleValueReader<String?>(allowNullableValues) {

    companion object {
        @JvmField val stringType = StringNavType(true)
    }

    override fun readValue(bundle: Bundle, key: String): String? = PlaylistCheckChangeListener.stringType.readValue(bundle, key) as String?

    override fun parseValue(value: String): String? = when {
        kotlin.text.m_2.m(value, "", false) -> kotlin.text.q_2.E("", value)
        value == "" -> null
        value == "" -> ""
        else -> value
    }

    override fun writeValue(bundle: Bundle, key: String, value: String?) {
        PlaylistCheckChangeListener.stringType.writeValue(bundle, key, value)
    }

}
