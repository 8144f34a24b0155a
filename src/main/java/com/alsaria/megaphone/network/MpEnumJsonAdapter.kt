/*
 * Converts MessageType constants to and from JSON through their value property, for use with
 * Moshi. Reading consumes a JSON null or reads an int and passes it to find, which returns the
 * first constant with an equal value, or null when none matches or the lookup throws. Writing
 * emits the constant's value as the JSON primitive that fits its runtime type.
 */
package com.alsaria.megaphone.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import kotlin.reflect.KClass
import app.model2.MessageType

class MpEnumJsonAdapter : JsonAdapter<MessageType>() {
    // Finds the constant whose value matches; any failure yields null.
    private fun find(valueType: KClass<*>, integer: Int?): MessageType? {
        if (integer == null) return null
        try {
            val values = MessageType.values()
            return when (valueType) {
                String::class -> {
                    values.firstOrNull {
                        (it.value as String).lowercase(Locale.ROOT) == (integer as Any as String).lowercase(Locale.ROOT)
                    }
                }
                Boolean::class, Double::class, Int::class, Long::class -> {
                    // For example, an input of 3 returns the first constant whose value equals 3,
                    // or null if none does.
                    values.firstOrNull { it.value == integer }
                }
                else -> {
                    throw UnsupportedOperationException("Unsupported value type: ${integer.javaClass.name}")
                }
            }
        } catch (e: Exception) {
            // Any exception in the lookup, including the one thrown for other value types, becomes
            // a null result instead of reaching the caller.
            return null
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MessageType? {
        // The null token is consumed with nextNull so the reader advances, and the adapter returns
        // null.
        return if (JsonReader.Token.NULL == reader.peek()) {
            reader.nextNull()
        } else {
            // Because the type is fixed to Int, the when below takes the Int branch.
            val valueType: KClass<*> = Int::class
            return when (valueType) {
                String::class -> {
                    val string: String = reader.nextString()
                    find(valueType, string as Any as? Int)
                }
                Int::class -> {
                    // Reading happens outside find's try block, so if nextInt throws on a
                    // non-integer token, the exception reaches the caller.
                    val integer = reader.nextInt()
                    find(valueType, integer)
                }
                Long::class -> {
                    val long = reader.nextLong()
                    find(valueType, long as Any as? Int)
                }
                Double::class -> {
                    val double = reader.nextDouble()
                    find(valueType, double as Any as? Int)
                }
                Boolean::class -> {
                    val boolean = reader.nextBoolean()
                    find(valueType, boolean as Any as? Int)
                }
                else -> {
                    val string: String = reader.nextString()
                    find(valueType, string as Any as? Int)
                }
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MessageType?) {
        // A null MessageType, or a value whose type no branch lists, is written as JSON null.
        when (val v = value?.value as Any?) {
            null -> writer.nullValue()
            is String -> writer.value(v)
            is Boolean -> writer.value(v as Boolean)
            is Double -> writer.value(v)
            is Int -> writer.value(v)
            is Long -> writer.value(v)
            is Number -> writer.value(v)
            else -> writer.nullValue()
        }
    }
}
