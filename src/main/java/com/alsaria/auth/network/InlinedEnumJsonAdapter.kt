package com.alsaria.auth.network

import ds.FromJson
import ds.JsonAdapter
import ds.JsonReader
import ds.JsonWriter
import ds.ToJson
import kotlin.reflect.KClass
import app.labels.TimePeriod
import ui.state.ValueHolder

class InlinedEnumJsonAdapter<T> : JsonAdapter<T>() where T : Enum<T>, T : ValueHolder<*> {
    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        if (reader.O() == JsonReader.Token.NULL) {
            reader.J<Any>()
            return null
        }
        // Type of the enum's values; decides how the JSON token is read and compared
        val valueType: KClass<*> = String::class
        val jsonValue: String = when (valueType) {
            String::class -> reader.M()
            Int::class -> reader.D() as? String
            Long::class -> reader.E() as? String
            Double::class -> reader.v() as? String
            Boolean::class -> reader.p() as? String
            else -> reader.M()
        } ?: return null
        // Any exception during lookup, including the unsupported-type throw, becomes null instead
        // of propagating.
        return try {
            when (valueType) {
                // Matching ignores case, so "ab" finds a constant whose value is "AB"; no match
                // gives null.
                String::class -> TimePeriod.values().firstOrNull {
                    (it.value as String).lowercase() == jsonValue.lowercase()
                }
                Boolean::class, Double::class, Int::class, Long::class ->
                    TimePeriod.values().firstOrNull { it.value == jsonValue }
                else -> throw UnsupportedOperationException("Unsupported value type: " + jsonValue.javaClass.name)
            }
        } catch (e: Exception) {
            null
        } as T?
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        // The wrapped value is written, not the enum constant's name.
        val value = value?.value
        when (value) {
            // A null enum and a null wrapped value share one branch.
            null -> writer.E()
            is String -> writer.V(value)
            is Boolean -> writer.W(value)
            is Double -> writer.P(value)
            is Int -> writer.U(value)
            is Long -> writer.R(value)
            is Number -> writer.U(value)
            else -> writer.E()
        }
    }
}
