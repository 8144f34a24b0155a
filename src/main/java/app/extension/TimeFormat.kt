/*
 * Turns elapsed time and durations into localized strings built from the app's string resources.
 */
package app.extension

import android.content.Context
import android.content.Context as CoreContext
import app.ui.BaseActivity
import com.obtefen.gale.R

fun formatTimeAgo(context: BaseActivity<*>, timestamp: Long): String {
    // Whole seconds elapsed. A timestamp in the future makes this negative, so it falls through to
    // just now.
    val diff = (System.currentTimeMillis() - timestamp) / 1000
    return when {
        // Bands use strict greater-than: 10 days (864000 s) gives 1 week ago, 30 days gives 4
        // weeks and so several weeks ago, and exactly 60 s still reads as 60 seconds ago.
        diff > 604800 -> {
            val weeks = diff / 604800
            if (weeks <= 3) {
                context.getString(R.string.common_weeks_ago, weeks)
            } else {
                context.getString(R.string.common_several_weeks_ago)
            }
        }
        diff > 86400 -> context.getString(R.string.common_days_ago, diff / 86400)
        diff > 3600 -> context.getString(R.string.common_hours_ago, diff / 3600)
        diff > 60 -> context.getString(R.string.common_minutes_ago, diff / 60)
        diff > 1 -> context.getString(R.string.common_seconds_ago, diff)
        else -> context.getString(R.string.common_just_now)
    }
}

/**
 * Hours never wrap into days: 90061000 ms is 25 hours, 1 minute, 1 second.
 */
fun formatHoursMinutesSeconds(context: CoreContext, millis: Long): String {
    val seconds = millis / 1000
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60
    return context.getString(R.string.common_hours_minutes_seconds, hours, minutes, remainingSeconds)
}

fun formatDaysHoursMinutesSeconds(context: Context, millis: Long): String {
    val totalSeconds = millis / 1000
    val days = totalSeconds / 86400
    // The same 90061000 ms here becomes 1 day, 1 hour, 1 minute, 1 second.
    val hours = totalSeconds / 3600 % 24
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    return context.getString(R.string.common_days_hours_minutes_seconds, days, hours, minutes, seconds)
}

fun formatDaysHoursMinutesSecondsSimple(context: Context, millis: Long): String {
    val totalSeconds = (millis / 1000).toInt()
    val days = totalSeconds / 86400
    val hours = totalSeconds / 3600 % 24
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    return context.getString(R.string.common_days_hours_minutes_seconds_simple, days, hours, minutes, seconds)
}
