/*
 * Collects Moshi JSON adapters for enum types into the single list enumJsonAdapters. The first
 * entry, written inline, maps CardColor to and from its value property, matching incoming strings
 * case-insensitively and turning null or unmatched input into null. The remaining entries are
 * adapter instances built elsewhere, one of them given ReviewStatus.InReview.
 */
package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.enums.CardColor
import app.enums.ReviewStatus
import app.labels.TimePeriod

val enumJsonAdapters: List<JsonAdapter<*>> =
  listOf(
    object :
      JsonAdapter<CardColor>() {
      @ToJson
      override fun toJson(writer: JsonWriter, value: CardColor?) {
        // The value property is widened to Any? so each branch calls the JsonWriter overload for
        // its runtime type; a type outside these cases is written as JSON null, just like a null
        // enum.
        when (val target = value?.value as Any?) {
          null -> writer.nullValue()
          is String -> writer.value(target)
          is Boolean -> writer.value(target as Boolean)
          is Int -> writer.value(target)
          is Long -> writer.value(target)
          is Double -> writer.value(target)
          is Number -> writer.value(target)
          else -> writer.nullValue()
        }
      }

      @FromJson
      override fun fromJson(reader: JsonReader): CardColor? {
        // nextNull consumes the null token so the reader advances past it before null is returned.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<CardColor?>()
        val source = reader.nextString() ?: return null
        // Yields null when no constant matches; for example "RED" would match a constant whose
        // value is "red", while a string equal to no constant's value gives null.
        return try {
          // Case-insensitive match of the raw string against each constant's value
          CardColor.values()
            .firstOrNull { enum -> (enum.value as String).lowercase() == source.lowercase() }
        } catch (e: Exception) {
          // A failure during lookup, such as a constant whose value fails the String cast, becomes
          // null rather than propagating.
          null
        }
      }
    },
    EnumJsonAdapterWithDefault(ReviewStatus.InReview),
    // The per-enum adapters of this package (each one an inlined copy of the generic enum adapter);
    // the first commit lists 21 bare createEnumJsonAdapter() calls here, of which these 18 stand
    // as classes.
    AuthEnumJsonAdapter(),
    FitnessLevelJsonAdapter(),
    DayOffJsonAdapter(),
    BloodTypeJsonAdapter(),
    DegreeOptionJsonAdapter(),
    DegreeTypeEnumJsonAdapter(),
    DrinkingHabitAdapter(),
    EnumAdapter(),
    EnumJsonAdapter(),
    OnboardTimeJsonAdapter(),
    ExperienceYearsJsonAdapter(),
    InlinedEnumJsonAdapter<TimePeriod>(),
    JobTitleJsonAdapter(),
    LabelJsonAdapter(),
    ShiftPolicyJsonAdapter(),
    SmokingHabitJsonAdapter(),
    SpecialEnumJsonAdapter(),
    PetOwnershipJsonAdapter(),
  )
