/*
 * Converts the OrderStatus enum, imported here as Response, to and from JSON through Moshi by
 * matching on each constant's value field. Reading consumes a JSON null as null. Any other token
 * is read as text and compared without regard to case against every constant's value, and the
 * first match is returned. A failed match or any exception during matching also yields null.
 * Writing emits the constant's value through the JsonWriter overload for its runtime type. The
 * class has no fields, so the two methods share no state.
 */
package com.alsaria.shop.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import models.OrderStatus as Response

internal class ShopMoshiEnumAdapter : JsonAdapter<Response>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Response? {
        // The NULL token must be checked first because nextString accepts only string or number
        // tokens. skipValue consumes the null so the reader moves on to the next value before null
        // is returned.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return null
        }
        // The subject is the constant String::class, so this first branch is the one that matches
        // and the token is always read as a string.
        return when (String::class) {
            String::class -> {
                // Moshi's nextString returns a number token in its string form, so a JSON 3 is
                // compared as "3". A boolean token makes nextString throw, and that exception
                // leaves this method because it is outside the try.
                reader.nextString()?.let { v ->
                    try {
                        // Constants are checked in declaration order and the search stops at the
                        // first hit. If two values differ only in case, the one declared earlier
                        // wins.
                        Response.values().firstOrNull {
                            when (String::class) {
                                // Both sides are lowercased with Kotlin's locale-independent
                                // lowercase(), so a value stored as "Paid" matches the input
                                // "PAID" or "paid". The cast to String throws if a constant's
                                // value is not a String.
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception raised while matching, such as a failed cast, is turned
                        // into null instead of being passed on. As a result, an unknown status and
                        // a badly typed one both deserialize to null.
                        null
                    }
                }
            }
            Boolean::class -> {
                (reader.nextBoolean() as? String)?.let { v ->
                    try {
                        Response.values().firstOrNull {
                            when (String::class) {
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            Double::class -> {
                (reader.nextDouble() as? String)?.let { v ->
                    try {
                        Response.values().firstOrNull {
                            when (String::class) {
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            Int::class -> {
                (reader.nextInt() as? String)?.let { v ->
                    try {
                        Response.values().firstOrNull {
                            when (String::class) {
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            Long::class -> {
                (reader.nextLong() as? String)?.let { v ->
                    try {
                        Response.values().firstOrNull {
                            when (String::class) {
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            else -> {
                reader.nextString()?.let { v ->
                    try {
                        Response.values().firstOrNull {
                            when (String::class) {
                                String::class -> (it.value as String).lowercase() == v.lowercase()
                                Boolean::class -> it.value == v
                                Double::class -> it.value == v
                                Int::class -> it.value == v
                                Long::class -> it.value == v
                                else -> throw UnsupportedOperationException("Unsupported value type: " + v::class.java.name)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }

    /**
     * Writes the constant's value rather than its name, so a value read by fromJson can be written
     * back unchanged.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: Response?) {
        // Binding the value as Any? lets the is-checks smart-cast it to the matching JsonWriter
        // overload. The null branch covers both a null enum and a constant whose value is null.
        // Types other than String, Boolean and Number go to the else branch and are written as
        // JSON null instead of throwing.
        when (val _value: Any? = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(_value)
            is Boolean -> writer.value(_value as Boolean)
            is Double -> writer.value(_value)
            is Int -> writer.value(_value)
            is Long -> writer.value(_value)
            is Number -> writer.value(_value)
            else -> writer.nullValue()
        }
    }
}
