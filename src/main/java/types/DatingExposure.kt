package types

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Exposure level of the own dating profile, read from MyDatingUserProfile.exposure.
 *
 * The first commit holds no list of these levels: the entries are the three the profile screen
 * names for the same field (Good, Normal, Bad) and the numbers are not known from the code.
 * The own-profile screen (MySelreDexPhotoFragment) reads it as PostEvent: emoji with title and a
 * description of the level.
 */
enum class DatingExposure(
    val value: Int,
    @StringRes val emoji: Int,
    @StringRes val emojiAndTitle: Int,
    @StringRes val description: Int,
) {
    Bad(0, R.string.dating_exposure_bad_emoji, R.string.dating_exposure_bad_title, R.string.dating_exposure_bad_description),
    Normal(1, R.string.dating_exposure_normal_emoji, R.string.dating_exposure_normal_title, R.string.dating_exposure_normal_description),
    Good(2, R.string.dating_exposure_good_emoji, R.string.dating_exposure_good_title, R.string.dating_exposure_good_description);

    companion object {
        /** An unknown or missing value counts as [Normal]. */
        fun from(value: Int?): DatingExposure = entries.firstOrNull { it.value == value } ?: Normal
    }
}
