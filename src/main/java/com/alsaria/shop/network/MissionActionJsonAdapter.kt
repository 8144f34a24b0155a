package com.alsaria.shop.network

import app.models.MissionAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for MissionAction values sent as strings.
 * Matches the raw string case-insensitively against each entry's value and
 * yields null when nothing matches.
 */
class MissionActionJsonAdapter : JsonAdapter<MissionAction>() {

    @FromJson
    override fun fromJson(reader: JsonReader): MissionAction? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        val value = reader.nextString()
        return try {
            MissionAction.values().firstOrNull {
                (it.value as String).lowercase() == value.lowercase()
            }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MissionAction?) {
        when (val raw = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(raw)
            else -> writer.nullValue()
        }
    }
}
