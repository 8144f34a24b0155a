package com.alsaria.auth.network

import app.dating.info.EatingHabit
import ds.JsonAdapter
import ds.JsonReader
import ds.JsonWriter
import ds.ToJson
import ds.FromJson
import ui.state.ValueHolder
import java.util.Locale
import kotlin.reflect.KClass

/**
 * EatingHabit 枚举适配器：通过 value 属性在 JSON 与枚举之间映射。
 */
class SpecialEnumJsonAdapter : JsonAdapter<Enum<*>>() {
    
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // A JSON null must be consumed with nextNull so the reader moves past it before null is
        // returned.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        
        // 枚举 value 属性的类型，决定读取方式和匹配方式
        val valueType: KClass<*> = String::class
        
        // 按 value 类型读取原始值
        val rawValue: Any? = when (valueType) {
            String::class -> reader.nextString()
            Int::class -> reader.nextInt()
            Long::class -> reader.nextLong()
            Double::class -> reader.nextDouble()
            Boolean::class -> reader.nextBoolean()
            else -> reader.nextString()
        }
        // Only string input is matched; any other raw value yields null.
        val stringValue = rawValue as? String ?: return null
        
        // 尝试通过 value 属性匹配，任何异常都返回 null
        return try {
            // Lowercasing with Locale.ROOT keeps matching independent of the device locale; input
            // with no matching value gives null through firstOrNull.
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
            // Any exception while matching, such as a value that is not a String, yields null
            // instead of failing the parse.
            null
        }
    }
    
    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // 写入枚举值 - 使用 value 属性，按其实际类型写出
        val enumValue = (value as ValueHolder<*>?)?.value
        // A null enum, or a value of an unlisted type, is written as JSON null.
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
