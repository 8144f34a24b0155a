package com.alsaria.auth.network

import ds.FromJson
import ds.JsonAdapter
import ds.JsonReader
import ds.JsonWriter
import ds.ToJson
import app.enums.CardColor
import app.enums.ReviewStatus

val enumJsonAdapters: List<JsonAdapter<*>> =
  listOf(
    object :
      JsonAdapter<CardColor>() {
      @ToJson
      override fun toJson(writer: JsonWriter, value: CardColor?) {
        // A null value, or a backing value of a type not listed, is written as JSON null.
        when (val target = value?.value) {
          null -> writer.nullValue()
          is String -> writer.value(target)
          is Boolean -> writer.value(target)
          is Int -> writer.value(target)
          is Long -> writer.value(target)
          is Double -> writer.value(target)
          is Number -> writer.value(target)
          else -> writer.nullValue()
        }
      }

      @FromJson
      override fun fromJson(reader: JsonReader): CardColor? {
        // A JSON null is consumed with nextNull so the reader moves past it before nextString is
        // attempted.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<CardColor?>()
        val source = reader.nextString() ?: return null
        return try {
          // Case-insensitive match of the raw string against each constant's value
          CardColor.values()
            .firstOrNull { enum -> (enum.value as String).lowercase() == source.lowercase() }
        } catch (e: Exception) {
          // If a constant's value is not a String, the cast throws. That case, like finding no
          // match, yields null instead of failing the parse.
          null
        }
      }
    },
    createEnumJsonAdapterWithDefault(ReviewStatus.InReview),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
    createEnumJsonAdapter(),
  )
