/*
 * Bridges enum constants and JSON strings for Moshi. Reading compares the incoming string with
 * each WorkShift constant's value, while writing casts the enum to ValueHolder and writes its
 * value according to its runtime type.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.labels.WorkShift
import ui.state.ValueHolder

class EnumAdapter : JsonAdapter<Enum<*>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        when (reader.peek()) {
            // nextNull consumes the null token so the reader moves on to the next value.
            JsonReader.Token.NULL -> { reader.nextNull<Any>(); return null }
            else -> {
                val dbk = reader.nextString()
                // Matches the constant by its value, ignoring case; no match yields null.
                return try {
                    // For example, "NIGHT" matches a constant whose value is "night". Both a
                    // failed String cast and an empty first() throw, and each is caught below.
                    WorkShift.values().toList().first { (it.value as String).lowercase() == dbk.lowercase() }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // A non-null value must implement ValueHolder, otherwise this cast throws outside any
        // catch.
        when (val unboxed = (value as ValueHolder<*>?)?.value) {
            null -> writer.nullValue()
            is String -> writer.value(unboxed)
            is Boolean -> writer.value(unboxed as Boolean?)
            is Double -> writer.value(unboxed)
            is Int -> writer.value(unboxed)
            is Long -> writer.value(unboxed)
            is Number -> writer.value(unboxed)
            else -> writer.nullValue()
        }
    }
}
