/*
 * Formats a work period as start ~ end in yyyy/MM, leaving a side empty when its date is missing.
 */
package app.hiring.format

import com.alsaria.auth.model.data.hiring.WorkExperience
import ui.datepicker.formatEpochSeconds

fun WorkExperience.formatDate() =
    (this.startDate?.let { formatEpochSeconds(it, "yyyy/MM") }
        .orEmpty() + " ~ " + (this.endDate?.let { formatEpochSeconds(it, "yyyy/MM") }
        .orEmpty()))
