package app.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * The date and time (in the device's format) that lies millis from now, e.g. when a countdown of
 * millis will end. Null for a negative span.
 */
fun timeByDateTime(context: Context, millis: Long): String? {
    if (millis < 0) return null
    val date = Date(System.currentTimeMillis() + millis)
    return DateFormat.getDateFormat(context).format(date) + " " +
        DateFormat.getTimeFormat(context).format(date)
}
