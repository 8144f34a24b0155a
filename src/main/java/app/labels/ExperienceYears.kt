/*
 * Each entry pairs value, the string form of the range, with stringRes, its label. The entries run
 * from no experience up to more than ten years.
 */
package app.labels

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Years of work experience offered in the survey and the résumé.
 */
enum class ExperienceYears(val value: String, @StringRes val stringRes: Int) {
    NONE("none", R.string.experience_years_none),
    LESS_THAN_ONE("less_than_1", R.string.experience_years_less_than_one),
    /**
     * A range is written as its two bounds joined by an underscore, so "1_3" is one to three
     * years.
     */
    ONE_TO_THREE("1_3", R.string.experience_years_one_to_three),
    THREE_TO_FIVE("3_5", R.string.experience_years_three_to_five),
    FIVE_TO_TEN("5_10", R.string.experience_years_five_to_ten),
    OVER_TEN("over_10", R.string.experience_years_over_ten);
}
