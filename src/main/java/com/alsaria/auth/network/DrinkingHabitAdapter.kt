/*
 * Converts between JSON and DrinkingHabit constants using Moshi's @FromJson and @ToJson hooks.
 * Reading takes a JSON string and compares it, lowercased, with each constant's value. A JSON
 * null, or a string that matches no constant, decodes to null. Writing casts the enum to
 * ValueHolder and emits the held value as a JSON string, number, boolean or null. The adapter has
 * no fields, so calls share no state and may come in any order.
 */
package com.alsaria.auth.network

import app.dating.info.DrinkingHabit
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import ui.state.ValueHolder

// Maps DrinkingHabit constants to and from their JSON value; string values match case-insensitively.
class DrinkingHabitAdapter : JsonAdapter<Enum<*>>() {

    /**
     * Returns null both for a JSON null and for a string that matches no constant, so callers must
     * treat a null result as "unknown or absent" rather than as an error.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // The null token must still be consumed so that the reader moves past it. nextNull returns
        // null, and the let keeps that null as the result.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Unit>().let { null }

        // The subject is String::class, so the String::class branch runs and the token is read as
        // a string.
        return when (String::class) {
            String::class -> {
                // Moshi's nextString also accepts a number token and returns its text, so 3
                // arrives as "3". A boolean, object or array token makes nextString throw. That
                // call sits outside the try below, so the exception reaches the caller instead of
                // becoming null.
                reader.nextString()?.let { jsonValue ->
                    try {
                        when (String::class) {
                            // Both sides are lowercased with Locale.ROOT, so the match does not
                            // depend on the device's language. For example, JSON "ABC" and a
                            // constant value "abc" both become "abc" and match. find scans in
                            // declaration order and returns the first hit, so if two constants
                            // share a value, the earlier one wins. If nothing matches, the result
                            // is null. The cast to String throws for a constant whose value is not
                            // a String, and that exception is caught below.
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        // Any exception raised during the lookup, including a failed String cast,
                        // becomes a null result, so a bad value never stops the parse at this
                        // point.
                        null
                    }
                }
            }
            Int::class -> {
                (reader.nextInt() as? String)?.let { jsonValue ->
                    try {
                        when (String::class) {
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        null
                    }
                }
            }
            Long::class -> {
                (reader.nextLong() as? String)?.let { jsonValue ->
                    try {
                        when (String::class) {
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        null
                    }
                }
            }
            Double::class -> {
                (reader.nextDouble() as? String)?.let { jsonValue ->
                    try {
                        when (String::class) {
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        null
                    }
                }
            }
            Boolean::class -> {
                (reader.nextBoolean() as? String)?.let { jsonValue ->
                    try {
                        when (String::class) {
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        null
                    }
                }
            }
            else -> {
                reader.nextString()?.let { jsonValue ->
                    try {
                        when (String::class) {
                            String::class -> DrinkingHabit.values().find {
                                (it.value as String).toLowerCase(Locale.ROOT) == jsonValue.toLowerCase(Locale.ROOT)
                            }
                            Int::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Long::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Double::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            Boolean::class -> DrinkingHabit.values().find {
                                it.value == jsonValue
                            }
                            else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
                        }
                    } catch(ex: Exception) {
                        null
                    }
                }
            }
        }
    }

    /**
     * Writes the value held by the enum, not the constant's name, so the written JSON is the same
     * form that fromJson matches against.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The enum must implement ValueHolder. A non-null constant that does not implement it
        // makes the cast throw ClassCastException before anything is written. The cast checks only
        // the ValueHolder type, not the type of the held value. The held value's runtime type then
        // picks the writer call.
        when(val valueHolder = value?.let<Enum<*>, ValueHolder<Any?>>{ it as ValueHolder<Any?> }?.value) {
            // A null enum and a null held value both write JSON null, and so does any held type
            // not listed below. A String is written as a JSON string. An Int goes through the
            // Number overload, so 5 is written as 5. A Long or Double uses its own overload, and
            // Moshi's double overload throws for NaN or infinity unless the writer is lenient. A
            // Boolean is written as true or false. Any other Number, such as a Float, uses the
            // Number overload. A held string written here, for example "abc", reads back in
            // fromJson through the case-insensitive match.
            null -> writer.nullValue()
            is String -> writer.value(valueHolder)
            is Long -> writer.value(valueHolder)
            is Int -> writer.value(valueHolder as Number)
            is Double -> writer.value(valueHolder)
            is Boolean -> writer.value(valueHolder as Boolean)
            is Number -> writer.value(valueHolder)
            else -> writer.nullValue()
        }
    }
}
