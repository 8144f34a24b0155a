package com.alsaria.shop.network

import wallet.WalletSource
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for WalletSource values sent as strings.
 * Matches the raw string case-insensitively against each entry's value and
 * yields null when nothing matches.
 */
class WalletSourceJsonAdapter : JsonAdapter<WalletSource>() {

    @FromJson
    override fun fromJson(reader: JsonReader): WalletSource? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        val value = reader.nextString()
        return try {
            WalletSource.values().firstOrNull {
                (it.value as String).lowercase() == value.lowercase()
            }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: WalletSource?) {
        when (val raw = value?.value) {
            null -> writer.nullValue()
            is String -> writer.value(raw)
            else -> writer.nullValue()
        }
    }
}
