/*
 * Builds a Moshi instance from defaultMoshiBuilder and adds seven converters, one for each
 * nullable enum type listed in the imports. Each converter is an object whose @FromJson and
 * @ToJson methods Moshi.Builder.add(Object) finds, keyed by the enum type in their signatures.
 * Reading and writing are asymmetric. Writing emits the entry's raw value exactly as stored, while
 * reading accepts any letter case, so a written value reads back as the same entry when no two raw
 * values differ only in case. Each call builds and returns a new Moshi.
 */
package com.alsaria.social.mvvm.model.data.network

import app.enums.CardColor
import app.enums.ReviewStatus
import app.nurse.category.NurseCategory
import app.notification3.PlaylistEntityType
import apen.ApenCategory
import apen.StudentApenCategory
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import pharmacy.category.PharmacyCategory

// Each adapter reads a JSON string and matches it case-insensitively against the enum's raw value.
fun socialMoshi(): Moshi = defaultMoshiBuilder()
    .add(
        object : JsonAdapter<CardColor?>() {
            // Moshi uses this method for CardColor because of the annotation. Taking the
            // JsonReader directly lets the method consume exactly one token itself.
            @FromJson
            override fun fromJson(reader: JsonReader): CardColor? {
                // An explicit JSON null is checked first because nextString would throw on a NULL
                // token.
                return if (reader.peek() == JsonReader.Token.NULL) {
                    // The null token must be consumed so the reader moves past it; otherwise the
                    // enclosing object's parsing would read it again.
                    reader.nextNull<Nothing>()
                    null
                } else {
                    // nextString also returns a number token as its text, so 3 becomes "3" and can
                    // match a raw value "3". A boolean, array or object token throws here, outside
                    // the try, so that exception reaches the caller.
                    val s = reader.nextString() ?: return null
                    try {
                        // forEach is inline, so return it leaves fromJson directly with the first
                        // entry in declaration order that matches. Later entries that differ only
                        // in case are never reached.
                        CardColor.entries.forEach {
                            // Both sides use lowercase(), which ignores the device locale, so
                            // "ABC" and "abc" compare equal. The cast throws ClassCastException if
                            // an entry's raw value isn't a String.
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        // This line is reached only when no entry matched, so an unknown string
                        // becomes null instead of failing the parse.
                        null
                    } catch (e: Exception) {
                        // A cast failure ends the scan at that entry, so entries declared after a
                        // non-String raw value are not checked and the result is null.
                        null
                    }
                }
            }

            // Serializes by the entry's raw value, not its Kotlin name.
            @ToJson
            override fun toJson(writer: JsonWriter, value: CardColor?) {
                // A null enum and an entry whose raw value is null both take the null branch and
                // write JSON null.
                val rawValue = value?.value
                // Branches are tried top to bottom. A String is written quoted, and Double, Int
                // and Long reach their exact writer overloads before the general Number branch.
                // For example, an Int raw value 3 writes the bare number 3, and any other type
                // writes null.
                when (rawValue) {
                    // Because null is checked first, the String? branch below only ever sees
                    // non-null strings.
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<ReviewStatus?>() {
            // Unlike the other readers, this one returns InReview instead of null for input it
            // cannot match.
            @FromJson
            override fun fromJson(reader: JsonReader): ReviewStatus? {
                // JSON null still yields null here, not InReview, so only a present string value
                // gets the fallback.
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return ReviewStatus.InReview
                    try {
                        ReviewStatus.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        // A string matching no entry maps to InReview, so a present status field
                        // always produces a status.
                        ReviewStatus.InReview
                    } catch (e: Exception) {
                        // A cast failure during the scan also becomes InReview rather than an
                        // exception.
                        ReviewStatus.InReview
                    }
                }
            }

            // Writing follows the same rule as the CardColor converter: the raw value in its
            // stored case, or null.
            @ToJson
            override fun toJson(writer: JsonWriter, value: ReviewStatus?) {
                val rawValue = value?.value
                when (rawValue) {
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<ApenCategory?>() {
            // Same reading rule as CardColor: explicit null, unmatched strings and a non-String
            // raw value all give null.
            @FromJson
            override fun fromJson(reader: JsonReader): ApenCategory? {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return null
                    try {
                        // For example, input "ABC" matches an entry whose value is "abc" because
                        // both lowercase to "abc", and the scan stops there.
                        ApenCategory.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Writes the raw value unchanged, so the case the enum stores is the case that goes
            // over the wire.
            @ToJson
            override fun toJson(writer: JsonWriter, value: ApenCategory?) {
                val rawValue = value?.value
                when (rawValue) {
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<StudentApenCategory?>() {
            // Moshi selects a converter by the exact type in the method signature, so this one
            // handles StudentApenCategory fields only, separately from ApenCategory.
            @FromJson
            override fun fromJson(reader: JsonReader): StudentApenCategory? {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return null
                    try {
                        // Each read scans entries in order until the first match and lowercases
                        // both strings at every step, so cost grows with the number of entries.
                        StudentApenCategory.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Only a null enum or a null raw value writes JSON null; any other entry writes its
            // raw value.
            @ToJson
            override fun toJson(writer: JsonWriter, value: StudentApenCategory?) {
                val rawValue = value?.value
                when (rawValue) {
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<NurseCategory?>() {
            // NurseCategory uses the same reading rule, with null for no match.
            @FromJson
            override fun fromJson(reader: JsonReader): NurseCategory? {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return null
                    try {
                        NurseCategory.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        // An unmatched string returns null rather than throwing, so one unknown
                        // category does not fail the whole response.
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Serializes NurseCategory by raw value using the same branch order as the other
            // writers.
            @ToJson
            override fun toJson(writer: JsonWriter, value: NurseCategory?) {
                val rawValue = value?.value
                when (rawValue) {
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<PharmacyCategory?>() {
            // PharmacyCategory uses the same reading rule, with null for no match.
            @FromJson
            override fun fromJson(reader: JsonReader): PharmacyCategory? {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return null
                    try {
                        PharmacyCategory.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        // Unknown strings become null here too; callers must handle a missing
                        // category.
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Serializes PharmacyCategory by raw value, or writes null.
            @ToJson
            override fun toJson(writer: JsonWriter, value: PharmacyCategory?) {
                val rawValue = value?.value
                when (rawValue) {
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .add(
        object : JsonAdapter<PlaylistEntityType?>() {
            // The PlaylistEntityType reader matches the string case-insensitively against each
            // entry's raw value and returns null when nothing matches.
            @FromJson
            override fun fromJson(reader: JsonReader): PlaylistEntityType? {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Nothing>()
                    null
                } else {
                    val s = reader.nextString() ?: return null
                    try {
                        PlaylistEntityType.entries.forEach {
                            if ((it.value as String).lowercase() == s.lowercase()) {
                                return it
                            }
                        }
                        // No entry matched, so the field is read as null.
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Serializes PlaylistEntityType by raw value or writes null. This is the last
            // converter added before build().
            @ToJson
            override fun toJson(writer: JsonWriter, value: PlaylistEntityType?) {
                val rawValue = value?.value
                when (rawValue) {
                    // A null enum writes JSON null, so a null field round-trips as null through
                    // the reader above.
                    null -> writer.nullValue()
                    is String? -> writer.value(rawValue)
                    is Boolean -> writer.value(rawValue as Boolean)
                    is Double -> writer.value(rawValue as Double)
                    is Int -> writer.value(rawValue as Int)
                    is Long -> writer.value(rawValue as Long)
                    is Number -> writer.value(rawValue as Number)
                    else -> writer.nullValue()
                }
            }
        }
    )
    .build()
