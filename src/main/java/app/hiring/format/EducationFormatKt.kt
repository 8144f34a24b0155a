/*
 * Formats an education record for display: an admission-to-graduation range in yyyy/MM with an
 * empty side for a missing date, a localized degree name that is null without a degree, and the
 * school and department joined by a bar.
 */
package app.hiring.format

import android.content.Context
import com.alsaria.auth.model.data.hiring.Education
import ui.datepicker.formatEpochSeconds

fun Education.formatDate() =
    (this.admissionDate?.let { formatEpochSeconds(it, "yyyy/MM") }
        .orEmpty() + " ~ " + (this.graduationDate?.let { formatEpochSeconds(it, "yyyy/MM") }
        .orEmpty()))


fun Education.formatDegree(context: Context) = degree?.let {
    context.getString(it.stringRes)
}

fun Education.formatSchoolAndDepartment() =
    school + " | " + department
