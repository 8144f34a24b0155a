/*
 * Converts ApiValueEnum constants to and from JSON for Moshi through each constant's value field.
 * Reading compares a JSON string with every constant's value, ignoring case, and gives null for
 * JSON null or no match. Writing emits the value as the JSON type of its runtime class.
 */
package com.alsaria.megaphone.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import app.chat.messages.ApiValueEnum

class MpMoshiEnumAdapter: JsonAdapter<ApiValueEnum>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ApiValueEnum? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull<Any>()
            return null
        } else {
            val nameValue: String = reader.nextString()
            var apiValue: ApiValueEnum? = null
            try {
                // Case-insensitive match on the string value; a null or non-string value yields null
                for (value in ApiValueEnum.values()) {
                    // Locale.ROOT keeps lowercasing the same whatever the device language.
                    if ((value.value as String).toLowerCase(Locale.ROOT) == nameValue.toLowerCase(Locale.ROOT)) {
                        apiValue = value
                        break
                    }
                }
            } catch (e: Exception) {
                apiValue = null
            }
            return apiValue
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiValueEnum?) {
        // A null constant and a constant whose value is null both write JSON null.
        val holding: Any? = value?.value
        if (holding == null) {
            writer.nullValue()
        } else {
            // Types without a branch here write null.
            when (holding) {
                is String -> writer.value(holding)
                is Boolean -> writer.value(holding as Boolean)
                is Double -> writer.value(holding)
                is Int -> writer.value(holding)
                is Long -> writer.value(holding)
                is Number -> writer.value(holding)
                else -> writer.nullValue()
            }
        }
    }
}
