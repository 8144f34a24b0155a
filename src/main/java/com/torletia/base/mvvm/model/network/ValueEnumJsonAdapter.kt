package com.torletia.base.mvvm.model.network

import app.dating.info.ItemOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ui.state.ValueHolder

/**
 * Reads and writes the enums that hold a value ([ValueHolder]: product types, periods, coupon
 * states, a megaphone media's number; [ItemOption]: a dating profile's info such as pets or
 * smoking) as that value, the form the requests send (`type=auto-renew`, `"pet":"pet_own_cat"`,
 * `"type":1`). Added after an API's own enum adapters, it takes only the enums that none of them reads.
 */
val valueEnumJsonAdapterFactory = JsonAdapter.Factory { type, _, _ ->
    (type as? Class<*>)?.takeIf { it.isEnum && heldValue(it.enumConstants.first()) != null }
        ?.let { ValueEnumJsonAdapter(it.enumConstants.toList()).nullSafe() }
}

/** The text or the number the constant holds. */
private fun heldValue(constant: Any?): Any? =
    (constant as? ValueHolder<*>)?.value?.takeIf { it is String || it is Int } ?: (constant as? ItemOption)?.value

/** An enum constant by its held value; a value that no constant holds reads as null. */
private class ValueEnumJsonAdapter(private val constants: List<Any>) : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): Any? = (if (heldValue(constants.first()) is Int) reader.nextInt() else reader.nextString())
        .let { value -> constants.firstOrNull { heldValue(it) == value } }

    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.jsonValue(heldValue(value))
    }
}
