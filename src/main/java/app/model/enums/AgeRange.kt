/*
 * Maps each age bracket to a fixed string key and a localized label, and turns a key back into its
 * bracket. The label is looked up again through TorletiaApplication.application on every read of
 * displayName and is never cached. Parsing and the key values must stay in step, since from
 * compares against each entry's key.
 */
package app.model.enums

import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication

enum class AgeRange(val key: String) {
    Fifteen2TwentyFive("15to25"),
    TwentyFive2ThirtyFive("25to35"),
    ThirtyFive2FortyFive("35to45"),
    FortyFive2FiftyFive("45to55"),
    OverFiftyFive("over55");

    val displayName: String
        get() =
            when (this) {
                Fifteen2TwentyFive -> TorletiaApplication.application.getString(R.string.age_15_to_25)
                TwentyFive2ThirtyFive -> TorletiaApplication.application.getString(R.string.age_25_to_35)
                ThirtyFive2FortyFive -> TorletiaApplication.application.getString(R.string.age_35_to_45)
                FortyFive2FiftyFive -> TorletiaApplication.application.getString(R.string.age_45_to_55)
                OverFiftyFive -> TorletiaApplication.application.getString(R.string.age_over_55)
            }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "25to35" gives TwentyFive2ThirtyFive while
         * "25TO35" or "25-35" gives null instead of throwing.
         */
        fun from(key: String): AgeRange? {
            return when (key) {
                Fifteen2TwentyFive.key -> Fifteen2TwentyFive
                TwentyFive2ThirtyFive.key -> TwentyFive2ThirtyFive
                ThirtyFive2FortyFive.key -> ThirtyFive2FortyFive
                FortyFive2FiftyFive.key -> FortyFive2FiftyFive
                OverFiftyFive.key -> OverFiftyFive
                else -> null
            }
        }
    }
}
