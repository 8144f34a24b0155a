/*
 * Converts BloodType to and from JSON through the value carried by each constant. Reading consumes
 * one JSON token: a JSON null becomes a null result, and anything else is read as a string and
 * matched against the constants' values. Writing casts the constant to ValueHolder and writes its
 * value according to its runtime type. A null constant, a null value or an unhandled value type is
 * written as JSON null.
 */
package com.alsaria.auth.network

import ui.state.ValueHolder
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import app.dating.info.BloodType

// Expanded from a generic enum adapter whose value type is String, so only the String paths can match.
class BloodTypeJsonAdapter : JsonAdapter<BloodType>() {
    /**
     * Consumes exactly one value from the reader on every path that returns. A token that cannot
     * be read as a string throws instead.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): BloodType? {
        // The null token must be consumed, not just peeked. If it stayed in the stream, the
        // enclosing object's next read would land on it and get out of step.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return null
        }
        // The branches are tested in order, and the first condition compares a class with itself.
        // Reading therefore goes through nextString below.
        return when {
            String::class == String::class -> {
                // Moshi's nextString also accepts a JSON number and returns its text, so 5 arrives
                // as "5". A boolean, array or object token throws here. This happens outside the
                // try below, so the exception reaches the caller.
                val intValue = when (val nextUnion: Any = reader.nextString()) {
                    is String -> nextUnion
                    else -> null
                }
                // Failures during the lookup are turned into a null result instead of an
                // exception. One example is a constant whose value is not a String, which fails
                // the cast. The token has already been consumed, so the reader stays aligned for
                // the next value.
                try {
                    when (String::class) {
                        // The comparison ignores case, and both sides use Locale.ROOT so the
                        // device's language cannot change how letters are lowercased. For example,
                        // JSON "ab" matches a constant whose value is "AB". find returns the first
                        // match in declaration order, so if two constants share a value, the
                        // earlier one wins. If nothing matches, the result is null.
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Int::class == String::class -> {
                val intValue = when (val nextUnion: Any = reader.nextInt()) {
                    is String -> nextUnion
                    else -> null
                }
                try {
                    when (String::class) {
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Long::class == String::class -> {
                val intValue = when (val nextUnion: Any = reader.nextLong()) {
                    is String -> nextUnion
                    else -> null
                }
                try {
                    when (String::class) {
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Double::class == String::class -> {
                val intValue = when (val nextUnion: Any = reader.nextDouble()) {
                    is String -> nextUnion
                    else -> null
                }
                try {
                    when (String::class) {
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Boolean::class == String::class -> {
                val intValue = when (val nextUnion: Any = reader.nextBoolean()) {
                    is String -> nextUnion
                    else -> null
                }
                try {
                    when (String::class) {
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                val intValue = when (val nextUnion: Any = reader.nextString()) {
                    is String -> nextUnion
                    else -> null
                }
                try {
                    when (String::class) {
                        String::class -> BloodType.values().find { (it?.value as String).lowercase(Locale.ROOT) == intValue?.lowercase(Locale.ROOT) }
                        Boolean::class -> BloodType.values().find { it?.value == intValue }
                        Double::class -> BloodType.values().find { it?.value == intValue }
                        Int::class -> BloodType.values().find { it?.value == intValue }
                        Long::class -> BloodType.values().find { it?.value == intValue }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${intValue?.javaClass?.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: BloodType?) {
        // A null BloodType makes the safe call yield null, so JSON null is written, and fromJson
        // turns that back into null. String is tested first. Boolean, Double, Int and Long are
        // each written with their own overload. Any other Number, such as a Float, falls to the
        // Number case. A value of any other type is written as null rather than raising an error.
        when (val v = (value as ValueHolder<*>?)?.value) {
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
