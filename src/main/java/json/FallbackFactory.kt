package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The fallback of a [PolymorphicFactory]: a value with an unknown label is skipped and decodes to
 * [defaultValue]. Writing one is not supported.
 */
class FallbackFactory<T>(
    private val defaultValue: T,
    private val factory: PolymorphicFactory<*, *, *>,
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        reader.skipValue()
        return defaultValue
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        throw IllegalArgumentException(
            "Expected one of ${factory.subTypes} but found $value, a ${value?.javaClass}. Register this subtype."
        )
    }
}
