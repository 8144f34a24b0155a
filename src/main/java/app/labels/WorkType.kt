/*
 * Each of the two entries pairs a value string with its label resource, stringRes.
 */
package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Full-time or part-time work.
 */
enum class WorkType(val value: String, @StringRes val stringRes: Int) {
    FULL_TIME("full_time", R.string.work_type_full_time),
    PART_TIME("part_time", R.string.work_type_part_time);
}
