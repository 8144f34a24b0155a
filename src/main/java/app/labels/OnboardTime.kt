/*
 * Each entry pairs its string value with its label resource. The entries run from the soonest
 * start date to the latest.
 */
package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * How soon the applicant can start.
 */
enum class OnboardTime(val value: String, @StringRes val stringRes: Int) {
    IMMEDIATELY("immediately", R.string.onboard_time_immediately),
    WITHIN_ONE_WEEK("within_1_week", R.string.onboard_time_within_one_week),
    WITHIN_TWO_WEEKS("within_2_weeks", R.string.onboard_time_within_two_weeks),
    WITHIN_ONE_MONTH("within_1_month", R.string.onboard_time_within_one_month),
    /**
     * The only entry with no time limit.
     */
    NEGOTIABLE("negotiable", R.string.onboard_time_negotiable);
}
