/*
 * Converts between org.json trees and plain Kotlin values in both directions. fromJson and
 * jsonObjectToMap call each other to turn objects into insertion-ordered maps and arrays into
 * lists, while toJson and mapToJsonObject recurse the other way. Leaf values pass through
 * unchanged except where a method says otherwise.
 */
package app.json

import java.math.BigDecimal
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.JsonDefaults

object JsonUtils {
    /**
     * Null markers become Kotlin null and BigDecimal becomes Double. For example, the array [1,
     * {"a":2}] becomes a list holding 1 and a map from a to 2.
     */
    @Throws(JSONException::class)
    fun fromJson(any: Any?): Any? = when (any) {
        is JSONObject -> jsonObjectToMap(any)
        is JSONArray -> {
            val l = mutableListOf<Any?>()
            val len = any.length()
            if(len > 0) for(i in 0 until len) l += fromJson(any.get(i))
            l
        }
        is BigDecimal -> any.toDouble()
        is Any -> {
            // Every non-null value reaches this branch, so the else branch below only ever sees
            // null.
            if(any == JSONObject.NULL) null else any
        }
        else -> any
    }

    /**
     * Only Map and List are rebuilt, recursively. Any other value, null included, is returned as
     * is.
     */
    fun toJson(any: Any?): Any? = when (any) {
        is Map<*, *> -> mapToJsonObject(any)
        is List<*> -> JSONArray().apply { for (item in any) put(toJson(item)) }
        else -> any
    }

    fun mapToJsonObject(map: Map<*, *>?): JSONObject? {
        if (map == null) return null
        // Entries whose key is not a String are skipped
        return JSONObject().apply { for ((key, value) in map) { val k = key as? String ?: continue; put(k, toJson(value)) } }
    }

    @Throws(JSONException::class)
    fun jsonObjectToMap(json: JSONObject): LinkedHashMap<String, Any?> {
        // A LinkedHashMap keeps the keys in the order the JSONObject's iterator yields them.
        val map = linkedMapOf<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = fromJson(json.get(key))
        }
        return map
    }

    // Only nested objects are converted; every other value is replaced by the default value
    @Throws(JSONException::class)
    fun jsonObjectToMapLenient(json: JSONObject): LinkedHashMap<String, Any?> {
        val map = linkedMapOf<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            // Nested objects go through the strict jsonObjectToMap, so the values inside them are
            // fully converted.
            map[key] = when (value) {
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> JsonDefaults.emptyValue()
                JSONObject.NULL -> JsonDefaults.emptyValue()
                else -> JsonDefaults.emptyValue()
            }
        }
        return map
    }
}
