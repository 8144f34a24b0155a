/*
 * Converts DegreeType enum entries to and from JSON through Moshi, keyed on each entry's value
 * property rather than its constant name. Reading consumes one token and resolves it to an entry
 * by a case-insensitive text match on value, giving null for a JSON null or when nothing matches.
 * Writing emits value as a JSON string, number or boolean, chosen by its runtime type. The class
 * has no fields, so reads and writes share no state and one instance can serve any number of
 * calls.
 */
package com.alsaria.auth.network

import app.labels.DegreeType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class DegreeTypeEnumJsonAdapter : JsonAdapter<DegreeType>() {
  /**
   * Returns the matching entry, or null for a JSON null, for text that matches no entry, or for an
   * exception thrown during the lookup.
   */
  @FromJson
  override fun fromJson(reader: JsonReader): DegreeType? {
    // The null token is consumed with nextNull before returning, so the reader moves past it and
    // the enclosing object or array can keep parsing.
    if (reader.peek() === JsonReader.Token.NULL) {
        reader.nextNull<Nothing>()
        return null
    }
    if(String::class == String::class) {
    	// nextString sits outside the try, so a reader failure here propagates to the caller
    	// instead of becoming null. A JSON number is handed back as its text, so 1 arrives as "1".
    	val jsonValue = reader.nextString() as? String ?: return null
    	return try {
            when(String::class) {
                    // Both sides are lowercased, so an entry whose value is "Abc" matches JSON
                    // "abc" or "ABC". firstOrNull returns the entry declared first when several
                    // match, and null when none does. The cast to String throws if the scan
                    // reaches an entry whose value is not a String.
                    String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                    Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
            }
        } catch (e: Exception) {
            // Any exception inside the lookup, such as that failed cast, yields null instead of
            // failing the whole parse.
            null
        }
    }
    
    if(String::class == Int::class) {
    	val jsonValue = reader.nextInt() as? String ?: return null
    	return try {
            when(String::class) {
                    String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                    Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
            }
        } catch (e: Exception) {
            null
        }
    }
    
    if(String::class == Long::class) {
    	val jsonValue = reader.nextLong() as? String ?: return null
    	return try {
            when(String::class) {
                    String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                    Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
            }
        } catch (e: Exception) {
            null
        }
    }
    
    if(String::class == Double::class) {
    	val jsonValue = reader.nextDouble() as? String ?: return null
    	return try {
            when(String::class) {
                    String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                    Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
            }
        } catch (e: Exception) {
            null
        }
    }
    
    if(String::class == Boolean::class) {
    	val jsonValue = reader.nextBoolean() as? String ?: return null
    	return try {
            when(String::class) {
                    String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                    Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
            }
        } catch (e: Exception) {
            null
        }
    }
    
    val jsonValue = reader.nextString() as? String ?: return null
    return try {
        when(String::class) {
                String::class -> DegreeType.values().firstOrNull { (it.value as String).lowercase() == jsonValue.lowercase() }
                Boolean::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                Double::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                Int::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                Long::class -> DegreeType.values().firstOrNull { it.value == jsonValue }
                else -> throw UnsupportedOperationException("Unsupported value type: ${jsonValue.javaClass.name}")
        }
    } catch (e: Exception) {
        null
    }
    
  }

  /**
   * Writes exactly one JSON value per call, null included, so the writer's position stays
   * consistent for whatever the caller writes next.
   */
  @ToJson
  override fun toJson(writer: JsonWriter, `value`: DegreeType?) {
    // value is widened to Any? so the when below can branch on its runtime type. A null DegreeType
    // and an entry whose value is null both end up as null here.
    val jsonValue = `value`?.value as Any?
    when (jsonValue) {
    // Strings are written quoted, Booleans as true or false, and Double, Int, Long or any other
    // Number as a JSON number. A value of any other type is written as JSON null, with no
    // exception raised.
    null -> writer.nullValue()
    is String -> writer.value(jsonValue)
    is Boolean -> writer.value(jsonValue as Boolean?)
    is Double -> writer.value(jsonValue)
    is Int -> writer.value(jsonValue)
    is Long -> writer.value(jsonValue)
    is Number -> writer.value(jsonValue)
     else -> writer.nullValue()
    }
  }
}
