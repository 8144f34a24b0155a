/*
 * Converts enums that hold a value to and from JSON through Moshi. Reading either consumes a JSON
 * null or reads a string, then returns the TimePeriod constant whose value matches it ignoring
 * case, or null. Writing emits the value the constant holds, according to its runtime type.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlin.reflect.KClass
import app.labels.TimePeriod
import ui.state.ValueHolder

class InlinedEnumJsonAdapter<T> : JsonAdapter<T>() where T : Enum<T>, T : ValueHolder<*> {
    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        // A JSON null is consumed before returning null, so the reader moves past that token.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        // Type of the enum's values; decides how the JSON token is read and compared
        val valueType: KClass<*> = String::class
        // Because valueType is fixed to String, only the first branch runs and the token is read
        // as a string.
        val jsonValue: String = when (valueType) {
            String::class -> reader.nextString()
            Int::class -> reader.nextInt() as? String
            Long::class -> reader.nextLong() as? String
            Double::class -> reader.nextDouble() as? String
            Boolean::class -> reader.nextBoolean() as? String
            else -> reader.nextString()
        } ?: return null
        return try {
            when (valueType) {
                // Both sides are lowercased, so JSON "Weekly" would match a value "weekly"; no
                // match yields null.
                String::class -> TimePeriod.values().firstOrNull {
                    (it.value as String).lowercase() == jsonValue.lowercase()
                }
                Boolean::class, Double::class, Int::class, Long::class ->
                    TimePeriod.values().firstOrNull { it.value == jsonValue }
                else -> throw UnsupportedOperationException("Unsupported value type: " + jsonValue.javaClass.name)
            }
        } catch (e: Exception) {
            // Any exception thrown while matching, such as a failed String cast, becomes null
            // instead of propagating.
            null
        } as T?
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        val value = value?.value
        // The branch is chosen by the held value's runtime type; null and unlisted types write a
        // JSON null.
        when (value) {
            null -> writer.nullValue()
            is String -> writer.value(value)
            is Boolean -> writer.value(value as Boolean)
            is Double -> writer.value(value)
            is Int -> writer.value(value)
            is Long -> writer.value(value)
            is Number -> writer.value(value)
            else -> writer.nullValue()
        }
    }
}
