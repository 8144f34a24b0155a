package com.alsaria.shop.network

import app.models.GiftType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for GiftType values sent as strings.
 * Matches the raw string case-insensitively against each entry's value and
 * yields null when nothing matches.
 */
class GiftTypeJsonAdapter : JsonAdapter<GiftType>() {
    
    @FromJson
    override fun fromJson(reader: JsonReader): GiftType? {
        // The null token is consumed so the reader moves past it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        
        val value = reader.nextString()
        // A non-string entry value makes the cast throw; the catch then yields null for the whole
        // lookup instead of skipping that entry.
        return try {
            // Try to find matching enum value
            GiftType.values().firstOrNull { 
                (it.value as String).lowercase() == value.lowercase() 
            }
        } catch (e: Exception) {
            null // Return null when matching fails
        }
    }
    
    @ToJson
    override fun toJson(writer: JsonWriter, value: GiftType?) {
        // Each branch picks the JsonWriter overload for the raw type; other types are written as
        // JSON null.
        when (val raw: Any? = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(raw)
            is Boolean -> writer.value(raw as Boolean)
            is Int -> writer.value(raw)
            is Long -> writer.value(raw)
            is Double -> writer.value(raw)
            is Number -> writer.value(raw)
            else -> writer.nullValue()
        }
    }
}
