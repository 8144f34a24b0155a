/*
 * Converts between date strings, epoch seconds and LocalDateTime using java.time patterns and the
 * device's default time zone. The object exposes the same top-level functions under one name.
 * Every function needs API level 26.
 */
package ui.datepicker

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RequiresApi(Build.VERSION_CODES.O)


fun String.parseToEpochSeconds(format: String): Long {
    val formatter = DateTimeFormatter.ofPattern(format)
    // Only date fields are read, so the result is local midnight of that day in the default zone;
    // text that does not match the pattern throws DateTimeParseException.
    val date = LocalDate.parse(this, formatter)

    val dateTime = date.atTime(LocalTime.MIDNIGHT)
    val zoneId = ZoneId.systemDefault()

    return dateTime.atZone(zoneId).toEpochSecond()
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.formatDateTime(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return this.format(formatter)
}

@RequiresApi(Build.VERSION_CODES.O)
fun formatEpochSeconds(
    epochSeconds: Long,
    pattern: String
): String {

    // Uses the default zone, so the same epoch value can format differently on devices set to
    // different zones.
    val dateTime = fromEpochSeconds(epochSeconds)
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return dateTime.format(formatter)
}

@RequiresApi(Build.VERSION_CODES.O)
fun fromEpochSeconds(epochSeconds: Long): LocalDateTime {
    val zoneId = ZoneId.systemDefault()
    return LocalDateTime.ofInstant(
        Instant.ofEpochSecond(epochSeconds),
        zoneId
    )
}

/**
 * The functions above, called as DateTimeUtils.name(...).
 */
@RequiresApi(Build.VERSION_CODES.O)
object DateTimeUtils {
    fun parseToEpochSeconds(date: String, format: String): Long = date.parseToEpochSeconds(format)

    fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDateTime(pattern)

    /**
     * Fully qualified so the call reaches the top-level function rather than recursing into this
     * member.
     */
    fun formatEpochSeconds(epochSeconds: Long, pattern: String): String =
        ui.datepicker.formatEpochSeconds(epochSeconds, pattern)

    fun fromEpochSeconds(epochSeconds: Long): LocalDateTime = ui.datepicker.fromEpochSeconds(epochSeconds)
}
