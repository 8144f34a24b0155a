package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * A shift of the day the applicant can work.
 */
enum class WorkShift(val value: String, @StringRes val stringRes: Int) {
    DAY("day", R.string.work_shift_day),
    EVENING("evening", R.string.work_shift_evening),
    NIGHT("night", R.string.work_shift_night);
}
