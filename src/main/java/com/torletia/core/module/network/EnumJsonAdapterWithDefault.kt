/*
 * Serializes enums that implement ValueHolder by writing their held value as a JSON primitive, and
 * reads them back by first checking for a JSON null and otherwise consuming one value through a
 * nested type dispatch. The behavior matches EnumJsonAdapter line for line: the same
 * peek-then-read order on input and the same type-ordered dispatch on output. There is no shared
 * state; each call touches only the reader or writer it is given.
 */
package com.torletia.core.module.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ui.state.ValueHolder

/**
 * Typed over Enum<*> so one adapter instance covers every enum class whose constants implement
 * ValueHolder.
 */
class EnumJsonAdapterWithDefault : JsonAdapter<Enum<*>>() {
    /**
     * A JSON null yields null; for any other token exactly one value is consumed before returning,
     * unless a typed reader call throws.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // peek() leaves the token in place, which lets the null case be handled before a read of a
        // specific kind is attempted.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                // The null token must be consumed here, otherwise it would remain as the next
                // token for whatever the caller reads afterwards.
                reader.nextNull<Any>()
                null
            }

            else -> {
                // The backing value type decides how the raw value is read.
                when (Any::class) {
                    String::class -> {
                        // Accepts a string or a number token, giving a number back as its text;
                        // other tokens throw before the try block is entered.
                        val value = reader.nextString()
                        if (value == null) {
                            null
                        } else {
                            // Only the casts and the thrown UnsupportedOperationException are
                            // caught; failures from the reader call stay visible to the caller.
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }

                    Int::class -> {
                        // Quoted or bare integers within Int range are accepted, while fractional
                        // or out-of-range numbers such as 2.5 throw.
                        val value = reader.nextInt()
                        if (value == null) {
                            null
                        } else {
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }

                    Long::class -> {
                        // The Long variant of the integer read: 5000000000 is accepted here,
                        // though it exceeds Int's maximum of 2147483647.
                        val value = reader.nextLong()
                        if (value == null) {
                            null
                        } else {
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }

                    Double::class -> {
                        // Numbers and numeric strings are read as Double; NaN or infinity throws
                        // unless the reader is lenient.
                        val value = reader.nextDouble()
                        if (value == null) {
                            null
                        } else {
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }

                    Boolean::class -> {
                        // Only bare true or false are accepted; a string such as "false" throws
                        // instead of being converted.
                        val value = reader.nextBoolean()
                        if (value == null) {
                            null
                        } else {
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }

                    else -> {
                        // The whole value is consumed, including any nested objects or arrays, and
                        // returned as a Map, List, String, Double, Boolean or null.
                        val value = reader.readJsonValue()
                        if (value == null) {
                            null
                        } else {
                            try {
                                when (Any::class) {
                                    String::class -> value as String
                                    Boolean::class -> value as Boolean
                                    Double::class -> value as Double
                                    Int::class -> value as Int
                                    Long::class -> value as Long
                                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                                }
                            } catch (e: Exception) {
                            }
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes exactly one JSON value per call, so surrounding arrays and objects stay well formed.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The cast to ValueHolder throws ClassCastException for a constant that does not implement
        // it; a null enum bypasses the cast and leaves obj null.
        val obj = value?.let { (it as ValueHolder<*>).value }
        // The specific numeric types come before Number so each uses its matching overload, while
        // Number handles any remaining numeric kinds and non-primitive payloads are written as
        // JSON null.
        when (obj) {
            // Null input and a null held value produce the same JSON null, so they are
            // indistinguishable in the output.
            null -> writer.nullValue()

            is String -> writer.value(obj as String)

            is Boolean -> writer.value(obj as Boolean?)

            is Double -> writer.value(obj as Double)

            is Int -> writer.value(obj as Int)

            is Long -> writer.value(obj as Long)

            is Number -> writer.value(obj as Number)

            else -> writer.nullValue()
        }
    }
}
