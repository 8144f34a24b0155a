/*
 * Converts ExperienceYears enum constants to and from JSON for Moshi. Writing emits a constant's
 * underlying value as the matching JSON primitive, or JSON null when there is nothing to write or
 * the value has a type not handled below. Reading first consumes a JSON null as a Kotlin null.
 * Otherwise it reads the token as a string and compares it case-insensitively with each constant's
 * value, returning null when nothing matches. The class holds no fields, so results depend only on
 * ExperienceYears.values() and each constant's value.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import kotlin.reflect.KClass
import app.labels.ExperienceYears

class ExperienceYearsJsonAdapter : JsonAdapter<ExperienceYears>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: ExperienceYears?) {
        // value?.value is null both when the enum itself is null and when the constant's value is
        // null, and both cases end in writer.nullValue().
        val primitive: Any? = value?.value
        // Double, Int and Long are tested before the general Number case, so those types use their
        // own writer overloads. Any other Number, such as a Float, falls to the Number overload,
        // and a non-primitive value is written as null.
        when (primitive) {
            null -> writer.nullValue()
            is String -> writer.value(primitive)
            is Boolean -> writer.value(primitive as Boolean)
            is Double -> writer.value(primitive)
            is Int -> writer.value(primitive)
            is Long -> writer.value(primitive)
            is Number -> writer.value(primitive)
            else -> writer.nullValue()
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ExperienceYears? {
        // The null token has to be consumed with nextNull, or the reader stays on it and the next
        // read in the enclosing object fails.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // The enum's values are strings, so only the String branches are taken.
        val valueType: KClass<*> = String::class
        return when (valueType) {
            // In Moshi, nextString also accepts a JSON number and returns its text, so a numeric
            // token is compared as a string. The as? String cast never yields null here, so the
            // let block always runs.
            String::class -> (reader.nextString() as? String)?.let { value ->
                try {
                    when (valueType) {
                        // Both sides are lowercased with Locale.ROOT, so "ABC" matches a constant
                        // whose value is "abc" whatever the device locale is. If no constant
                        // matches, find returns null and fromJson returns null instead of
                        // throwing.
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
            // nextBoolean returns a Boolean, so the as? String cast gives null, the let block is
            // skipped and the branch yields null. The Double, Int and Long branches below follow
            // the same pattern with their own reader methods.
            Boolean::class -> (reader.nextBoolean() as? String)?.let { value ->
                try {
                    when (valueType) {
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
            Double::class -> (reader.nextDouble() as? String)?.let { value ->
                try {
                    when (valueType) {
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
            Int::class -> (reader.nextInt() as? String)?.let { value ->
                try {
                    when (valueType) {
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
            Long::class -> (reader.nextLong() as? String)?.let { value ->
                try {
                    when (valueType) {
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
            else -> (reader.nextString() as? String)?.let { value ->
                try {
                    // This inner when selects by the same valueType as the outer one. So in every
                    // branch the comparison it picks is the case-insensitive String one.
                    when (valueType) {
                        String::class ->
                            ExperienceYears.values().find { (it.value as String).lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
                        Boolean::class ->
                            ExperienceYears.values().find { it.value == value }
                        Double::class ->
                            ExperienceYears.values().find { it.value == value }
                        Int::class ->
                            ExperienceYears.values().find { it.value == value }
                        Long::class ->
                            ExperienceYears.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) { null }
            }
        }
    }
}
