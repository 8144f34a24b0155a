package com.alsaria.megaphone.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    /**
     * Input must be an ISO-8601 instant with a Z or an offset, or Instant.parse throws.
     */
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Parse the String to Instant(UTC)
        val instant = Instant.parse(value)
        // Convert Instant(UTC) to LocalDateTime in the system default zone
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
        return localDateTime
    }

    /**
     * The output has no zone or offset, only the local wall-clock time.
     */
    @ToJson
    fun toJson(value: LocalDateTime): String {
        return value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
}
