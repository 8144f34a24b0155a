package com.alsaria.auth.network

import app.enums.ReviewStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a [ReviewStatus] by its value, ignoring case, and returns [defaultValue]
 * when the value matches no known entry.
 */
class EnumJsonAdapterWithDefault(private val defaultValue: ReviewStatus) : JsonAdapter<ReviewStatus>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ReviewStatus? {
        // A JSON null is consumed and returned as null, not as the default.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // This read is outside the try, so a token that can't be read as a string throws to the
        // caller.
        val value = reader.nextString()

        // Any failure while matching falls back to the default as well.
        return try {
            // A non-String entry value fails the cast and yields the default, even if a later
            // entry matches.
            ReviewStatus.values().firstOrNull {
                (it.value as String).lowercase() == value.lowercase()
            } ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ReviewStatus?) {
        when (val ret = value?.value as Any?) {
            null -> writer.nullValue()
            is String -> writer.value(ret)
            is Boolean -> writer.value(ret as Boolean)
            is Double -> writer.value(ret)
            is Int -> writer.value(ret)
            is Long -> writer.value(ret)
            is Number -> writer.value(ret)
            else -> writer.nullValue()
        }
    }
}
