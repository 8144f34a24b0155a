package com.alsaria.auth.network

import ui.state.ValueHolder
import json.FromJson
import json.JsonAdapter
import json.JsonReader
import json.JsonWriter
import json.ToJson
import app.dating.info.FitnessLevel

class AuthEnumJsonAdapter : JsonAdapter<Enum<*>>() {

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
                // Lookups always resolve against FitnessLevel constants, whatever enum is
                // expected; no match yields null.
                val values = FitnessLevel::class.java.enumConstants
                // String values are matched case-insensitively
                for (item in values) {
                    if ((item.value as String).lowercase() == name.lowercase()) {
                        return item
                    }
                }
            } catch (e: Exception) {
                // A non-String value on any constant fails the cast, ending the lookup with null.
                return null
            }
        }
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The value held by ValueHolder is written, not the constant's name; unsupported types
        // become JSON null.
        val enumValue = (value as ValueHolder?)?.value
        when (enumValue) {
            is String -> writer.value(enumValue)
            is Boolean -> writer.value(enumValue)
            is Double -> writer.value(enumValue)
            is Int -> writer.value(enumValue)
            is Long -> writer.value(enumValue)
            is Number -> writer.value(enumValue)
            null -> writer.nullValue()
            else -> writer.nullValue()
        }
    }
}
