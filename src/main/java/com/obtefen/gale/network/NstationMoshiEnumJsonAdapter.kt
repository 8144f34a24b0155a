/*
 * Converts between JSON scalars and JobTitle constants for Moshi by comparing against each
 * constant's `value` property. Reading consumes a JSON null and returns null. Otherwise it reads
 * the token as text and returns the first JobTitle whose string value equals it, ignoring case, or
 * null if none matches. Writing casts the enum to ValueHolder and emits its `value` with the
 * JsonWriter overload for its runtime type. Both directions therefore depend on the same `value`
 * property, so a constant written out reads back as itself provided its value is a String that no
 * other constant shares, ignoring case.
 */
package com.obtefen.gale.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.enums.JobTitle
import ui.state.ValueHolder

/**
 * The adapter is typed over Enum<*>, but fromJson only ever yields JobTitle constants, while
 * toJson accepts any enum that also implements ValueHolder.
 */
internal class NstationMoshiEnumJsonAdapter : JsonAdapter<Enum<*>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // The null token must be consumed with nextNull so the reader moves past it; the string
        // reads below would throw on a NULL token instead of returning null.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // The enum values are Strings; string values are matched ignoring case.
        return when (String::class) {
            String::class -> {
                // Moshi's nextString returns string tokens and also number tokens as text, so JSON
                // 5 arrives as "5". A boolean, array or object token makes it throw
                // JsonDataException. That call sits outside the try below, so the exception
                // reaches the caller rather than becoming null.
                val str = (reader.nextString() as? String) ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            // Both sides are lowercased before comparing, so if a constant's value
                            // is "Manager", the inputs "MANAGER", "manager" and "Manager" all
                            // reduce to "manager" and match it. When several constants match,
                            // values() order decides and the earliest declared one is returned. No
                            // match returns null.
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == str.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${str.javaClass.name}")
                    }
                } catch (e: Exception) {
                    // Any exception raised while matching becomes a null result rather than a
                    // failed parse. This includes the ClassCastException from the `as String` cast
                    // when some constant earlier in values() order holds a non-String value.
                    null
                }
            }
            Int::class -> {
                val obj = reader.nextInt() as? String ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == obj.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${obj.javaClass.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Long::class -> {
                val obj = reader.nextLong() as? String ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == obj.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${obj.javaClass.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Double::class -> {
                val obj = reader.nextDouble() as? String ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == obj.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${obj.javaClass.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Boolean::class -> {
                val obj = reader.nextBoolean() as? String ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == obj.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == obj }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${obj.javaClass.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                val str = (reader.nextString() as? String) ?: return null
                try {
                     when (String::class) {
                        String::class -> {
                            JobTitle.values().firstOrNull {
                                (it.value as String).lowercase() == str.lowercase()
                            }
                        }
                        Boolean::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Double::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Int::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        Long::class -> {
                            JobTitle.values().firstOrNull { it.value == str }
                        }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${str.javaClass.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * Writing mirrors reading by emitting each constant's value rather than its name. This is what
     * lets fromJson find the constant again.
     */
    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: Enum<*>?
    ) {
        // A null enum leaves content null and produces a JSON null. A non-null enum must implement
        // ValueHolder, otherwise this cast throws ClassCastException to the caller.
        val content = value?.let { (it as ValueHolder<*>).value }
        // Each branch picks the JsonWriter overload matching the runtime type. For example, a
        // value of 3 as Int is written as the number 3, and "Manager" is written as a JSON string.
        // Int, Long and Double are matched before the general Number branch, which then covers
        // other numeric types such as Float. Any other value type, such as a list or a custom
        // object, is written as JSON null rather than raising an error.
        when (content) {
            null -> writer.nullValue()
            is String -> writer.value(content)
            is Boolean -> writer.value(content as Boolean)
            is Double -> writer.value(content)
            is Int -> writer.value(content)
            is Long -> writer.value(content)
            is Number -> writer.value(content)
            else -> writer.nullValue()
        }
    }
}
