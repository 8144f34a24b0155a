package app.dating.model

import androidx.annotation.DrawableRes

/**
 * The frame of a dating card, by the value the profile keeps in `card_frame`. The first commit
 * holds no list of frames or their art: only the entry the code names is here.
 */
enum class CardFrame(val value: String, @DrawableRes val smallFrame: Int, @DrawableRes val bigFrame: Int) {
    None("", 0, 0);

    companion object {
        /** The frame with this value; no value or an unknown one is [None]. */
        fun from(value: String?): CardFrame = entries.firstOrNull { it.value == value } ?: None
    }
}
