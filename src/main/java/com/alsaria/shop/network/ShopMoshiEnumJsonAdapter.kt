/*
 * Converts PromotionType enum constants to and from JSON through the value each constant holds, as
 * a Moshi adapter. Reading takes a JSON string and looks it up among the constants, giving null
 * when nothing matches. Writing casts the enum to ValueHolder and emits its value according to
 * that value's type.
 */
package com.alsaria.shop.network

import app.models.PromotionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ui.state.ValueHolder

class ShopMoshiEnumJsonAdapter : JsonAdapter<Enum<*>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? = when (reader.peek()) {
        // JSON null is consumed here and comes back as a null enum.
        JsonReader.Token.NULL -> reader.nextNull()
        // The enum's values are strings, so only the String branches are taken.
        else ->  when (String::class) {
            Boolean::class -> reader.nextBoolean() as? String
            Double::class -> reader.nextDouble() as? String
            Int::class -> reader.nextInt() as? String
            Long::class -> reader.nextLong() as? String
            String::class -> reader.nextString() as? String
            else -> reader.nextString() as? String
        }?.let { v -> try {
            when (String::class) {
                Boolean::class, Double::class, Int::class, Long::class ->
                    PromotionType.values().firstOrNull { it.value == v }
                // Both sides are lowercased, so text that differs only in letter case still
                // matches, and the first matching constant wins.
                String::class ->
                    PromotionType.values().firstOrNull { (it.value as String).lowercase() == v.lowercase() }
                else -> throw UnsupportedOperationException("Unsupported value type: ${v::class.java.name}")
            }
        } catch (e: Exception) {
            // Any exception while matching, such as a constant whose value is not a String, gives
            // null instead of propagating.
            null
        } }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // Every enum passed in must implement ValueHolder, or the cast throws; the held value, not
        // the constant name, is what gets written.
        when (val v = if (value != null) (value as ValueHolder<*>)?.value else null) {
            null -> writer.nullValue()
            is String -> writer.value(v)
            is Boolean -> writer.value(v as Boolean)
            is Double -> writer.value(v)
            is Int -> writer.value(v)
            is Long -> writer.value(v)
            is Number -> writer.value(v)
            // Any other value type is written as null.
            else -> writer.nullValue()
        }
    }
}
