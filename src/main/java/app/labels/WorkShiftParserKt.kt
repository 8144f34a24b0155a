/*
 * Finds the first WorkShift whose localized text exactly equals this string (case-sensitive), or
 * null.
 */
package app.labels

import android.content.Context

fun String.toWorkShift(context: Context): WorkShift? {
    return WorkShift.entries.find { this == context.resources.getString(it.stringRes) }
}
