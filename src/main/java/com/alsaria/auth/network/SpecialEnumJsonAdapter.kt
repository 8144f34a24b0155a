/*
 * Converts between JSON and the EatingHabit and PetOwnership enums by each constant's value
 * property, not its name. Each adapter reads a JSON null as null, reads any other token as a
 * string, and returns the first constant whose value matches it ignoring case. If nothing matches,
 * or the matching throws, it returns null. Writing works the other way: the enum is cast to
 * ValueHolder, and its value is written with the JsonWriter overload for its runtime type.
 */
package com.alsaria.auth.network

import app.dating.info.EatingHabit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import ui.state.ValueHolder
import java.util.Locale
import kotlin.reflect.KClass
import app.dating.info.PetOwnership

/**
 * EatingHabit 枚举适配器：通过 value 属性在 JSON 与枚举之间映射。
 */
class SpecialEnumJsonAdapter : JsonAdapter<Enum<*>>() {
    
    /**
     * An unknown string or a failed match gives null instead of an error. Reader calls sit outside
     * the try, so a token that nextString cannot read, such as an object or array, still throws
     * from the reader.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // The null has to be consumed with nextNull before returning. Otherwise the reader is left
        // on the null token and the surrounding read cannot go on.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        
        // 枚举 value 属性的类型，决定读取方式和匹配方式
        val valueType: KClass<*> = String::class
        
        // 按 value 类型读取原始值
        val rawValue: Any? = when (valueType) {
            // With valueType fixed to String, this branch is the one taken. Moshi's nextString
            // also accepts a JSON number, so 3 arrives as the string "3".
            String::class -> reader.nextString()
            Int::class -> reader.nextInt()
            Long::class -> reader.nextLong()
            Double::class -> reader.nextDouble()
            Boolean::class -> reader.nextBoolean()
            else -> reader.nextString()
        }
        // Only a String raw value goes on to matching. Any other read type ends in null, after its
        // token has been consumed.
        val stringValue = rawValue as? String ?: return null
        
        // 尝试通过 value 属性匹配，任何异常都返回 null
        return try {
            // Example: the JSON string "Abc" matches a constant whose value is "aBC", because both
            // lowercase to "abc". Locale.ROOT keeps this folding the same whatever the device
            // locale is.
            when (valueType) {
                // 字符串忽略大小写比较
                String::class -> EatingHabit.values().firstOrNull {
                    (it.value as String).lowercase(Locale.ROOT) == stringValue.lowercase(Locale.ROOT)
                }
                Boolean::class, Double::class, Int::class, Long::class ->
                    EatingHabit.values().firstOrNull { it.value == stringValue }
                else -> throw UnsupportedOperationException(
                    "Unsupported value type: " + stringValue.javaClass.name
                )
            }
        } catch (e: Exception) {
            // A constant whose value is not a String makes the cast in the lambda throw
            // ClassCastException. That exception lands here and becomes null.
            null
        }
    }
    
    /**
     * value must be null or implement ValueHolder. Any other enum makes the cast throw
     * ClassCastException.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // 写入枚举值 - 使用 value 属性，按其实际类型写出
        val enumValue = (value as ValueHolder<*>?)?.value
        // Int and Long are tested before the general Number branch, so that branch only gets other
        // Number types such as Float or Short. The casts to Boolean? and Number only choose a
        // JsonWriter overload. A value of any other type is written as JSON null, the same as a
        // missing value.
        when (enumValue) {
            null -> writer.nullValue()
            is String -> writer.value(enumValue)
            is Boolean -> writer.value(enumValue as Boolean?)
            is Double -> writer.value(enumValue)
            is Int -> writer.value(enumValue as Number)
            is Long -> writer.value(enumValue)
            is Number -> writer.value(enumValue)
            else -> writer.nullValue()
        }
    }
}

/**
 * Does the same mapping as SpecialEnumJsonAdapter for PetOwnership. Here the choice by value type
 * is spelled out as a chain of class comparisons, each with its own copy of the matching block.
 */
class PetOwnershipJsonAdapter : JsonAdapter<Enum<*>>() {
    // Dispatches on the enum's value type (String here), first for reading the token, then for matching the constant.
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }

        // Both sides are String::class, so this branch runs. The token is read with nextString,
        // which also gives a JSON number back in its string form.
        if    (String::class == String::class) {
            return (reader.nextString() as? String)?.let { value ->
                try {
                    when (String::class) {
                        // Kotlin's no-argument lowercase() uses the root locale, so this matches
                        // the same way as the EatingHabit adapter. find returns the first hit, so
                        // if two constants share a value, the earlier one wins.
                        String::class -> PetOwnership.values().find { (it.value as String).lowercase() == value.lowercase() }
                        Boolean::class -> PetOwnership.values().find { it.value == value }
                        Double::class -> PetOwnership.values().find { it.value == value }
                        Int::class -> PetOwnership.values().find { it.value == value }
                        Long::class -> PetOwnership.values().find { it.value == value }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                } catch (e: Exception) {
                    // Any exception from matching, such as a non-String value failing the cast,
                    // becomes a null result.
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
        // The local val shadows the parameter, so only the held value is used from here on. Both
        // null and unsupported types produce JSON null.
        when (val value = (value as ValueHolder<*>?)?.value) {
            null -> writer.nullValue()
            is String -> writer.value(value)
            is Boolean -> writer.value(value as Boolean)
            is Double -> writer.value(value)
            is Int -> writer.value(value)
            is Long -> writer.value(value)
            is Number -> writer.value(value)
            else -> writer.nullValue()
        }
    }
}
