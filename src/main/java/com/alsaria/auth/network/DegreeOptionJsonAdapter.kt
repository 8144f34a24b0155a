/*
 * Moshi adapter that writes a DegreeOption as its value and reads one back by matching a JSON
 * string against each constant's value, ignoring case, with null passing through both ways.
 */
package com.alsaria.auth.network

import app.labels.DegreeOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * JSON adapter for DegreeOption
 * Converts between JSON strings and DegreeOption enums by their value, ignoring case
 */
class DegreeOptionJsonAdapter : JsonAdapter<DegreeOption>() {
    
    @ToJson
    override fun toJson(writer: JsonWriter, value: DegreeOption?) {
        // A null option writes JSON null; otherwise the runtime type of the value picks which
        // writer overload emits it.
        when (val raw: Any? = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(raw)
            is Boolean -> writer.value(raw as Boolean?)
            is Double -> writer.value(raw)
            is Int -> writer.value(raw as Number)
            is Long -> writer.value(raw)
            is Number -> writer.value(raw)
            else -> writer.nullValue()
        }
    }
    
    @FromJson
    override fun fromJson(reader: JsonReader): DegreeOption? {
        // Handle null
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull<Nothing>()
            return null
        }
        
        val value = reader.nextString()
        
        // Map JSON string to enum
        return try {
            // Compares lowercased forms, so "MSc" matches a constant whose value is "msc"; a
            // string matching no constant yields null.
            DegreeOption.values().find { degree ->
                degree.value.lowercase() == value.lowercase()
            }
        } catch (e: Exception) {
            // Lookup failed, return null
            null
        }
    }
}
