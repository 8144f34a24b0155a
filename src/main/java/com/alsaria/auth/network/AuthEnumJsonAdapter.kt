package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.content.lists.District

class AuthEnumJsonAdapter : JsonAdapter<District?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): District? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            // Consume the null token so the reader advances; JSON null gives null.
            reader.nextNull()
        } else {
            val nextString = reader.nextString()
            // A non-String constant value makes the cast throw, yielding null, as does an
            // unmatched string.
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
        // A null District, null value or unlisted type writes JSON null.
        when (val innerValue = value?.value) {
            null -> writer.nullValue()
            is Int -> writer.value(innerValue)
            is Long -> writer.value(innerValue)
            is Double -> writer.value(innerValue)
            is Boolean -> writer.value(innerValue)
            is String -> writer.value(innerValue)
            is Number -> writer.value(innerValue)
            else -> writer.nullValue()
        }

    }
}
