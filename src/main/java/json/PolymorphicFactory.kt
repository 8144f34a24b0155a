package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Decodes a [baseType] to the subtype named by the value under [labelKey]. Unlike Moshi's
 * polymorphic factory the labels are values of [labelType] (read with that type's adapter), such
 * as an enum whose raw value V is the JSON value. An unknown label goes to [fallbackJsonAdapter],
 * or fails when there is none.
 */
class PolymorphicFactory<T, V, L>(
    val baseType: Class<T>,
    val labelType: Class<L>,
    val labelKey: String,
    val subTypes: List<Type>,
    val labels: List<L>,
    val fallbackJsonAdapter: JsonAdapter<Any>? = null,
) : JsonAdapter.Factory {

    fun withSubtype(subtype: Class<out T>, label: L): PolymorphicFactory<T, V, L> {
        require(!labels.contains(label)) { "Labels must be unique." }
        return PolymorphicFactory(
            baseType, labelType, labelKey,
            subTypes + subtype, labels + label, fallbackJsonAdapter,
        )
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val labelAdapter = moshi.adapter(labelType)
        val subAdapters = subTypes.map { moshi.adapter<Any>(it) }
        return PolymorphicAdapter(labelAdapter, subAdapters).nullSafe()
    }

    private inner class PolymorphicAdapter(
        private val labelAdapter: JsonAdapter<L>,
        private val subAdapters: List<JsonAdapter<Any>>,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val label = labelOf(reader.peekJson())
            val index = labels.indexOf(label)
            if (index == -1) {
                return (fallbackJsonAdapter
                    ?: throw JsonDataException("Expected one of $labels for key '$labelKey' but found '$label'.")).fromJson(reader)
            }
            return subAdapters[index].fromJson(reader)
        }

        private fun labelOf(reader: JsonReader): L? {
            reader.use {
                it.beginObject()
                while (it.hasNext()) {
                    if (it.nextName() == labelKey) return labelAdapter.fromJson(it)
                    it.skipValue()
                }
            }
            throw JsonDataException("Missing label for $labelKey")
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            val index = subTypes.indexOf(value!!.javaClass)
            if (index == -1) {
                fallbackJsonAdapter?.toJson(writer, value)
                    ?: throw IllegalArgumentException("Expected one of $subTypes but found $value, a ${value.javaClass}.")
                return
            }
            subAdapters[index].toJson(writer, value)
        }

        override fun toString() = "PolymorphicFactory($labelKey)"
    }
}
