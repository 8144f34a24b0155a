package com.alsaria.auth.network

import ui.state.ValueHolder
import app.dating.info.PetOwnership
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson

/**
 * Reads any non-null token as a PetOwnership constant, whatever Enum type was requested. Writes
 * any enum that implements ValueHolder by emitting its value.
 */
class SpecialEnumJsonAdapter : JsonAdapter<Enum<*>>() {
    // Dispatches on the enum's value type (String here), first for reading the token, then for matching the constant.
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        val token = reader.peek()
        // A JSON null is consumed with nextNull so the reader moves past it, and the result is
        // null.
        if (token == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }

        // This comparison is always true, so every non-null token takes this branch.
        if    (String::class == String::class) {
            // nextString is outside the try, so a token it cannot read as a string, such as an
            // object or array, throws to the caller instead of giving null.
            return (reader.nextString() as? String)?.let { value ->
                try {
                    // The subject is always String::class, so only the String arm is taken.
                    when (String::class) {
                        // The match ignores case, so "YES" and "yes" find the same constant. If
                        // two constants differ only in case, the first declared wins. A value with
                        // no match gives null.
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } else if (String::class == Int::class) {
            return (reader.nextInt() as? String)?.let { value ->
                try {
                    when (String::class) {
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } else if (String::class == Long::class) {
            return (reader.nextLong() as? String)?.let { value ->
                try {
                    when (String::class) {
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } else if (String::class == Double::class) {
            return (reader.nextDouble() as? String)?.let { value ->
                try {
                    when (String::class) {
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } else if (String::class == Boolean::class) {
            return (reader.nextBoolean() as? String)?.let { value ->
                try {
                    when (String::class) {
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } else {
            return (reader.nextString() as? String)?.let { value ->
                try {
                    when (String::class) {
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // Enums that do not implement ValueHolder fail this cast, and nothing here catches it. A
        // null enum writes JSON null.
        when (val value = (value as ValueHolder?)?.value) {
            null -> writer.nullValue()
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Double -> writer.value(value)
            is Int -> writer.value(value)
            is Long -> writer.value(value)
            is Number -> writer.value(value)
            else -> writer.nullValue()
        }
    }
}
