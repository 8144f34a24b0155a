package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.dating.info.DayOff

class AuthEnumJsonAdapter : JsonAdapter<DayOff>() {

    @FromJson
    override fun fromJson(reader: JsonReader): DayOff? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it; returning without this leaves
            // the stream positioned on null.
            reader.nextNull<Unit>()
            return null
        }
        val stringValue = reader.nextString()
        // Matches the enum by its string value, ignoring case.
        return try {
            DayOff.values().firstOrNull {
                (it.value as String).lowercase() == stringValue.lowercase()
            }
        } catch (e: Exception) {
            // A non-String enum value fails the cast here and yields null, the same as an
            // unmatched string.
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DayOff?) {
        // Writes the value by its runtime type; a null or unsupported type writes JSON null.
        when (val dayOffValue = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(dayOffValue)
            is Boolean -> writer.value(dayOffValue)
            is Double -> writer.value(dayOffValue)
            is Int -> writer.value(dayOffValue)
            is Long -> writer.value(dayOffValue)
            is Number -> writer.value(dayOffValue)
            else -> writer.nullValue()
        }
    }
}
