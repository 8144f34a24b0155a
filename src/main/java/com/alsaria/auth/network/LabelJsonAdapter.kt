/*
 * Converts Label enum constants to and from JSON through each constant's value property rather
 * than its name. Reading consumes one token. A JSON null gives null; any other token is read as a
 * string and matched case-insensitively against every constant's value, and no match or a failed
 * comparison also gives null. Writing emits the constant's value as a JSON string, boolean or
 * number by its runtime type, and writes JSON null for a null constant or any other value type.
 * The adapter keeps no state between calls.
 */
package com.alsaria.auth.network

import app.labels.ProficiencyLevel as Label
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.Locale
import kotlin.reflect.KClass

/**
 * With no fields, one instance can serve any number of readers and writers; results depend only on
 * the arguments and Label's constants.
 */
class LabelJsonAdapter : JsonAdapter<Label>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Label? {
        // Peeking inspects the next token without consuming it, so the null check can choose how
        // to advance the reader.
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            // The null token must still be consumed, otherwise the reader would stay on it and the
            // next read in the enclosing object or array would see it again.
            reader.nextNull<Any>()
            return null
        }

        // Type of the enum's values; string values are matched ignoring case
        val kClass: KClass<*> = String::class

        return when (kClass) {
            // kClass is always String::class here, so this branch is the one taken. nextString
            // reads the token, and Moshi also returns a number token in its string form, so 3
            // arrives as "3". A token of another kind, such as an object, makes nextString throw
            // before the try block is reached, so that error reaches the caller instead of
            // becoming null.
            String::class -> reader.nextString()?.let { raw ->
                try {
                    when (kClass) {
                        // Both sides are lowercased with Locale.ROOT so the result does not depend
                        // on the device locale; for example raw "ABC" matches a constant whose
                        // value is "abc". find returns the first matching constant in declaration
                        // order, or null when none matches. A constant whose value is not a String
                        // makes the cast throw.
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, such as that cast failing, is swallowed, and
                    // the caller receives null as if the text matched no constant.
                    null
                }
            }
            Int::class -> (reader.nextInt() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Long::class -> (reader.nextLong() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Double::class -> (reader.nextDouble() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Boolean::class -> (reader.nextBoolean() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            else -> reader.nextString()?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Label?) {
        // A null constant and a constant whose value is null both give rawValue null and are
        // written as JSON null.
        val rawValue = value?.value as Any?

        when {
            rawValue == null -> writer.nullValue()
            // The constant's value is written with its own casing, not the casing of any text it
            // was read from.
            rawValue is String -> writer.value(rawValue)
            rawValue is Boolean -> writer.value(rawValue as Boolean)
            // Numbers are written as JSON numbers; Double, Int and Long each have a branch, and
            // any other Number subtype, such as Float, goes through the general Number overload.
            rawValue is Number -> {
                when (rawValue) {
                    is Double -> writer.value(rawValue)
                    is Int -> writer.value(rawValue)
                    is Long -> writer.value(rawValue)
                    else -> writer.value(rawValue as Number)
                }
            }
            else -> writer.nullValue()
        }
    }
}
