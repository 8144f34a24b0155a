/*
 * Converts ShiftPolicy to and from JSON using each entry's value rather than its constant name.
 * Writing picks the JsonWriter overload that fits the runtime type of that value. Reading consumes
 * a JSON null as null. Otherwise it reads the token as text and returns the first entry whose
 * value equals it, ignoring case, or null when no entry matches. The adapter holds no fields, so
 * calls do not depend on one another.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import app.labels.ShiftPolicy

/**
 * Maps [ShiftPolicy] to and from its value instead of the enum constant name.
 * String values are matched case-insensitively; unreadable or unknown values give null.
 */
class ShiftPolicyJsonAdapter : JsonAdapter<ShiftPolicy>() {
    /**
     * Writes the policy's value in its natural JSON type. A string value becomes a JSON string and
     * a numeric value becomes a JSON number, so a policy whose value is "abc" is written as "abc".
     */
    @ToJson
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun toJson(writer: JsonWriter, value: ShiftPolicy?) {
        // The value is widened to Any? so the when can test its runtime type. Branch order
        // matters: Double, Int and Long are tested before the general Number branch, which takes
        // the remaining numeric types such as Float. Any type outside String, Boolean and Number
        // falls through to the else branch and is written as null.
        when (val case = value?.value as Any?) {
            // A null policy and a policy whose value is null both produce JSON null.
            null -> writer.nullValue()
            is String -> writer.value(case)
            is Boolean -> writer.value(case as Boolean)
            is Double -> writer.value(case)
            is Int -> writer.value(case)
            is Long -> writer.value(case)
            is Number -> writer.value(case)
            else -> writer.nullValue()
        }
    }

    /**
     * Reads one token and maps it back to an entry. Null is returned both for a JSON null and for
     * text that matches no entry, so callers cannot tell the two cases apart.
     */
    @FromJson
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): ShiftPolicy? {
        // The null token is consumed before returning, so the reader moves past it and the
        // enclosing adapter continues from the next token.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }

        // The subject is the constant String::class, so the String branch below is the one that
        // runs, and it returns from the method.
        when (String::class) {
            String::class -> {
                // nextString also accepts a JSON number and returns its text, so 2 is matched as
                // "2". A boolean, array or object token throws from this call, because the call
                // sits outside the try block.
                return reader.nextString()?.let { raw ->
                    try {
                        when (String::class) {
                            // Both sides are lowercased with Locale.ROOT, so the result does not
                            // depend on the device's default locale. For example, raw "ABC" and an
                            // entry value "abc" both become "abc" and match. If several entries
                            // match, firstOrNull returns the first in declaration order.
                            String::class ->
                                ShiftPolicy.entries.firstOrNull {
                                    (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                                }
                            Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                            Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                            Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                            Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                            else -> {
                                throw UnsupportedOperationException(
                                    "Unsupported value type: ${raw::class.java.name}",
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception raised during the lookup becomes a null result instead of
                        // failing the read. One example is a ClassCastException when an entry's
                        // value is not a String.
                        null
                    }
                }
            }

            Boolean::class -> return (reader.nextBoolean() as? String)?.let { raw ->
                try {
                    when (String::class) {
                        String::class ->
                            ShiftPolicy.entries.firstOrNull {
                                (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                            }
                        Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        else -> {
                            throw UnsupportedOperationException(
                                "Unsupported value type: ${raw::class.java.name}",
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }

            Double::class -> return (reader.nextDouble() as? String)?.let { raw ->
                try {
                    when (String::class) {
                        String::class ->
                            ShiftPolicy.entries.firstOrNull {
                                (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                            }
                        Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        else -> {
                            throw UnsupportedOperationException(
                                "Unsupported value type: ${raw::class.java.name}",
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }

            Int::class -> return (reader.nextInt() as? String)?.let { raw ->
                try {
                    when (String::class) {
                        String::class ->
                            ShiftPolicy.entries.firstOrNull {
                                (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                            }
                        Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        else -> {
                            throw UnsupportedOperationException(
                                "Unsupported value type: ${raw::class.java.name}",
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }

            Long::class -> return (reader.nextLong() as? String)?.let { raw ->
                try {
                    when (String::class) {
                        String::class ->
                            ShiftPolicy.entries.firstOrNull {
                                (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                            }
                        Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                        else -> {
                            throw UnsupportedOperationException(
                                "Unsupported value type: ${raw::class.java.name}",
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }

        return reader.nextString()?.let { raw ->
            try {
                when (String::class) {
                    String::class ->
                        ShiftPolicy.entries.firstOrNull {
                            (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT)
                        }
                    Boolean::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                    Double::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                    Int::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                    Long::class -> ShiftPolicy.entries.firstOrNull { it.value == raw }
                    else -> {
                        throw UnsupportedOperationException(
                            "Unsupported value type: ${raw::class.java.name}",
                        )
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
