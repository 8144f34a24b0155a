/*
 * Moshi adapters for the District, FitnessLevel and DayOff enums, each mapping a constant to and
 * from JSON through its `value` property. Reading consumes a JSON null and returns null; otherwise
 * it reads a string and returns the first constant whose value, cast to String, equals it ignoring
 * case. If nothing matches or the cast throws, the result is null. Writing emits the constant's
 * value as a JSON string, boolean or number, depending on its runtime type, and writes null for a
 * null constant or any other type.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.content.lists.District
import ui.state.ValueHolder
import app.dating.info.FitnessLevel
import app.dating.info.DayOff

class AuthEnumJsonAdapter : JsonAdapter<District?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): District? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token so the reader moves past it and returns null as the
            // result.
            reader.nextNull()
        } else {
            // A number token is returned in its string form, while an object or array token throws
            // here, outside the try.
            val nextString = reader.nextString()
            // A constant whose value is not a String makes the cast throw, and the catch turns
            // that into null. For example, "Downtown" matches a value of "DOWNTOWN".
            try {
                // Case-insensitive match against each constant's string value
                return District.values().firstOrNull {
                    (it.value as String).lowercase() == (nextString?.lowercase())
                }
            } catch (exception: Exception) {
                return null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: District?) {
        when (val innerValue = value?.value as Any?) {
            // The Int, Long and Double cases come before Number, so the general case only takes
            // other numeric types such as Float.
            null -> writer.nullValue()
            is Int -> writer.value(innerValue)
            is Long -> writer.value(innerValue)
            is Double -> writer.value(innerValue)
            is Boolean -> writer.value(innerValue as Boolean)
            is String -> writer.value(innerValue)
            is Number -> writer.value(innerValue)
            else -> writer.nullValue()
        }

    }
}

class FitnessLevelJsonAdapter : JsonAdapter<Enum<*>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        val name = reader.nextString()
        if (name != null) {
            try {
                // Only FitnessLevel constants are searched, even though the adapter is declared
                // for Enum<*>.
                val values = FitnessLevel::class.java.enumConstants
                // String values are matched case-insensitively
                for (item in values) {
                    if ((item.value as String).lowercase() == name.lowercase()) {
                        return item
                    }
                }
            } catch (e: Exception) {
                return null
            }
        }
        // This is reached when no constant's value matches the input string.
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The written value must implement ValueHolder, or this cast throws.
        val enumValue = (value as ValueHolder<*>?)?.value
        when (enumValue) {
            is String -> writer.value(enumValue)
            is Boolean -> writer.value(enumValue as Boolean)
            is Double -> writer.value(enumValue)
            is Int -> writer.value(enumValue)
            is Long -> writer.value(enumValue)
            is Number -> writer.value(enumValue)
            null -> writer.nullValue()
            else -> writer.nullValue()
        }
    }
}

class DayOffJsonAdapter : JsonAdapter<DayOff>() {

    @FromJson
    override fun fromJson(reader: JsonReader): DayOff? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Unlike the other two adapters, a failure in nextString here propagates out instead of
        // being caught.
        val stringValue = reader.nextString()
        // Matches the enum by its string value, ignoring case.
        return try {
            DayOff.values().firstOrNull {
                (it.value as String).lowercase() == stringValue.lowercase()
            }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DayOff?) {
        when (val dayOffValue = value?.value as Any?) {
            null -> writer.nullValue()
            is String -> writer.value(dayOffValue)
            is Boolean -> writer.value(dayOffValue as Boolean)
            is Double -> writer.value(dayOffValue)
            is Int -> writer.value(dayOffValue)
            is Long -> writer.value(dayOffValue)
            is Number -> writer.value(dayOffValue)
            else -> writer.nullValue()
        }
    }
}
