package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ui.state.ValueHolder
import model.UserGender
import kotlin.reflect.KClass

/**
 * Reads and writes UserGender by the raw value each entry holds, not by its Kotlin name.
 */
class EnumJsonAdapter : JsonAdapter<Enum<*>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // A JSON null must be consumed before returning, or the reader stays on it when the next
        // value is read.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Type of the raw value the enum entries are serialized as
        val valueClass: KClass<*> = String::class
        val json =
            when (valueClass) {
                String::class -> reader.nextString()
                Int::class -> reader.nextInt()
                Long::class -> reader.nextLong()
                Double::class -> reader.nextDouble()
                Boolean::class -> reader.nextBoolean()
                else -> reader.nextString()
            } as? String

        return json?.let {
            try {
                when (valueClass) {
                    // Matching ignores case, so "Abc" and "abc" find the same entry; with no match
                    // the result is null.
                    String::class -> UserGender.values().find {
                        (it.value as String).lowercase() == json.lowercase()
                    }
                    Boolean::class -> UserGender.values().find { it.value == json }
                    Double::class -> UserGender.values().find { it.value == json }
                    Int::class -> UserGender.values().find { it.value == json }
                    Long::class -> UserGender.values().find { it.value == json }
                    else -> throw UnsupportedOperationException(
                        "Unsupported value type: ${json.javaClass.name}"
                    )
                }
            } catch (e: Exception) {
                // Any failure while matching yields null instead of escaping the adapter.
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // A null enum is written as JSON null.
        when (val rawValue = (value as ValueHolder<*>?)?.value) {
            null -> writer.nullValue()
            is String -> writer.value(rawValue)
            is Boolean -> writer.value(rawValue as Boolean?)
            is Double -> writer.value(rawValue)
            is Int -> writer.value(rawValue as Number)
            is Long -> writer.value(rawValue)
            is Number -> writer.value(rawValue)
            else -> writer.nullValue()
        }
    }
}
