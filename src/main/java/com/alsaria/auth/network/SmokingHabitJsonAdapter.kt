/*
 * Converts SmokingHabit enum constants to and from JSON through Moshi by their held value rather
 * than their constant name. When writing, the constant's ValueHolder value is emitted as a JSON
 * primitive. When reading, the JSON string is matched against every SmokingHabit value without
 * regard to case.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.dating.info.SmokingHabit
import ui.state.ValueHolder
import java.util.Locale
import kotlin.reflect.KClass

/**
 * The adapter is declared for Enum<*>, but both directions assume the enum also implements
 * ValueHolder.
 */
class SmokingHabitJsonAdapter : JsonAdapter<Enum<*>>() {
    @ToJson override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // If a non-null value does not implement ValueHolder, this cast throws ClassCastException
        // before anything is written.
        val rawValue = (value as ValueHolder<*>?)?.value
        // Branch order matters because Int and Long are also Number. The casts on Boolean and Int
        // pick the value(Boolean?) and value(Number) overloads of JsonWriter.
        when (rawValue) {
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

    @FromJson override fun fromJson(reader: JsonReader): Enum<*>? {
        // Every non-null read scans this array linearly, so the first constant whose value matches
        // wins.
        val values = SmokingHabit.values()
        // A JSON null has to be consumed with nextNull, otherwise the reader is left on the null
        // token.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Values of SmokingHabit are strings; the other branches follow the generic enum adapter.
        val valueType: KClass<*> = String::class
        return when (valueType) {
            // Moshi's nextString also returns a JSON number as its text, so 3 is read as "3". A
            // boolean or object token throws here, outside the try, so that error reaches the
            // caller.
            String::class -> (reader.nextString() as? String)?.let { s ->
                try {
                    when (valueType) {
                        // Both sides are lowercased with Locale.ROOT, so the input "ABC" matches a
                        // stored value "abc" whatever the device locale is. If a constant's value
                        // is not a String, the cast throws and the catch below turns it into null.
                        String::class -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                        Int::class, Long::class, Double::class, Boolean::class ->
                            values.firstOrNull { it.value == s }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                    }
                } catch (e: Exception) {
                    // A failed match and a failed cast both give null, so an unknown habit in the
                    // JSON becomes a missing field rather than an error.
                    null
                }
            }
            Int::class -> (reader.nextInt() as? String)?.let { s ->
                try {
                    when (valueType) {
                        String::class    -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                        Int::class, Long::class, Double::class, Boolean::class ->
                            values.firstOrNull { it.value == s }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Long::class -> (reader.nextLong() as? String)?.let { s ->
                try {
                    when (valueType) {
                        String::class    -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                        Int::class, Long::class, Double::class, Boolean::class ->
                            values.firstOrNull { it.value == s }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Double::class -> (reader.nextDouble() as? String)?.let { s ->
                try {
                    when (valueType) {
                        String::class    -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                        Int::class, Long::class, Double::class, Boolean::class ->
                            values.firstOrNull { it.value == s }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Boolean::class -> (reader.nextBoolean() as? String)?.let { s ->
                try {
                    when (valueType) {
                        String::class    -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                        Int::class, Long::class, Double::class, Boolean::class ->
                            values.firstOrNull { it.value == s }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            else -> (reader.nextString() as? String)?.let { s -> try {
                when (valueType) {
                    String::class -> values.firstOrNull { (it.value as String).lowercase(Locale.ROOT) == s.lowercase(Locale.ROOT) }
                    Int::class, Long::class, Double::class, Boolean::class ->
                        values.firstOrNull { it.value == s }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${s::class.java.name}")
                }
            } catch (e: Exception) { null } }
        }
    }
}
