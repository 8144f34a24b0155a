/*
 * Maps JobTitle constants to and from JSON through Moshi using each constant's value. Reading
 * matches a JSON string against those values. Writing emits the value with its own JSON type, and
 * absent or unmatched input becomes null.
 */
package com.alsaria.auth.network

import app.enums.JobTitle
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

class JobTitleJsonAdapter : JsonAdapter<JobTitle>() {

    @FromJson
    override fun fromJson(reader: JsonReader): JobTitle? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it before returning.
            reader.nextNull<Unit>()
            return null
        }

        val rawValue = reader.nextString()

        // Case-insensitive match on the enum's value; any failure yields null
        return try {
            // find returns the first matching constant, or null when no value matches the input
            // string.
            JobTitle.values().find {
                (it.value as String).lowercase(Locale.ROOT) == rawValue.lowercase(Locale.ROOT)
            }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: JobTitle?) {
        val v = value?.value as Any?
        if (v == null) {
            writer.nullValue()
            return
        }

        // Booleans and numbers keep their JSON type, Number covers other numeric kinds such as
        // Float, and any other type is written as null.
        when (v) {
            is String -> writer.value(v)
            is Boolean -> writer.value(v as Boolean)
            is Double -> writer.value(v)
            is Int -> writer.value(v)
            is Long -> writer.value(v)
            is Number -> writer.value(v)
            else -> writer.nullValue()
        }
    }
}
