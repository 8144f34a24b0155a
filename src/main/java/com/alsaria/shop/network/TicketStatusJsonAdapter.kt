/*
 * Converts TicketStatus to and from its string value for Moshi, ignoring case. An unknown string
 * becomes the injected defaultValue, while JSON null stays null.
 */
package com.alsaria.shop.network

import app.models.TicketStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a [TicketStatus] by its value, ignoring case, and returns [defaultValue]
 * when the value matches no known entry.
 */
class TicketStatusJsonAdapter(private val defaultValue: TicketStatus) : JsonAdapter<TicketStatus>() {

    @FromJson
    override fun fromJson(reader: JsonReader): TicketStatus? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        val value = reader.nextString()

        // Example: "Closed" and an entry value "closed" both lowercase to "closed" and match. A
        // cast failure on a non-String entry value is caught and also yields defaultValue.
        return try {
            TicketStatus.values().firstOrNull {
                (it.value as String).lowercase() == value.lowercase()
            } ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TicketStatus?) {
        when (val ret = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(ret)
            else -> writer.nullValue()
        }
    }
}
