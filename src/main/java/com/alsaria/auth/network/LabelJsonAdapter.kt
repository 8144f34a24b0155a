package com.alsaria.auth.network

import labels.Label
import ds.b0_2
import ds.g0_2
import ds.p_2
import ds.r_2
import ds.w_2
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Converts Label to and from JSON through its value field. Decoding matches strings without regard
 * to case and returns null when nothing matches.
 */
class LabelJsonAdapter : r_2<Label>() {

    @p_2
    override fun fromJson(reader: w_2): Label? {
        val token = reader.O()
        // A NULL token returns null before any Label lookup is attempted.
        if (token == w_2.b_2.NULL) {
            reader.J()
            return null
        }

        // Type of the enum's values; string values are matched ignoring case
        val kClass: KClass<*> = String::class

        return when (kClass) {
            String::class -> reader.M()?.let { raw ->
                try {
                    when (kClass) {
                        // Both sides are lowercased with Locale.ROOT so the match does not depend
                        // on the device locale, where rules such as Turkish dotted and dotless i
                        // would change the result. For example, "Pending" and "PENDING" match the
                        // same entry. If two values differ only by case, find returns the first
                        // one declared. An unknown string yields null.
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    // Any exception during the lookup gives null instead of propagating, including
                    // the cast when a value is not a String. A bad value therefore reads the same
                    // as an unknown one.
                    null
                }
            }
            Int::class -> (reader.D() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Long::class -> (reader.E() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Double::class -> (reader.v() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            Boolean::class -> (reader.p() as? String)?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            else -> reader.M()?.let { raw ->
                try {
                    when (kClass) {
                        String::class -> Label.values().find { (it.value as String).lowercase(Locale.ROOT) == raw.lowercase(Locale.ROOT) }
                        Int::class -> Label.values().find { it.value == raw }
                        Long::class -> Label.values().find { it.value == raw }
                        Double::class -> Label.values().find { it.value == raw }
                        Boolean::class -> Label.values().find { it.value == raw }
                        else -> throw UnsupportedOperationException("Unsupported value type: ${raw::class.java.name}")
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @g0_2
    override fun toJson(writer: b0_2, value: Label?) {
        // A null Label and a Label whose value is null both end up in the first branch below.
        val rawValue = value?.value

        when {
            rawValue == null -> writer.E()
            rawValue is String -> writer.V(rawValue)
            rawValue is Boolean -> writer.W(rawValue)
            // Double, Int and Long each have their own call. Any other Number, such as Float,
            // Short or BigDecimal, takes the last branch.
            rawValue is Number -> {
                when (rawValue) {
                    is Double -> writer.P(rawValue)
                    is Int -> writer.U(rawValue)
                    is Long -> writer.R(rawValue)
                    else -> writer.U(rawValue as Number)
                }
            }
            else -> writer.E()
        }
    }
}
