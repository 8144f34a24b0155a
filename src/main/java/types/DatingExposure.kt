package types

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Exposure level of the own dating profile, read from MyDatingUserProfile.exposure.
 *
 * The first commit holds no list of these levels: the entries are the three the profile screen
 * names for the same field (Good, Normal, Bad) and the numbers are not known from the code.
 */
enum class DatingExposure(val value: Int, @StringRes val emoji: Int) {
    Bad(0, R.string.dating_exposure_bad_emoji),
    Normal(1, R.string.dating_exposure_normal_emoji),
    Good(2, R.string.dating_exposure_good_emoji);

    companion object {
        /** An unknown or missing value counts as [Normal]. */
        fun from(value: Int?): DatingExposure = entries.firstOrNull { it.value == value } ?: Normal
    }
}
