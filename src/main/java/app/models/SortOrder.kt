/*
 * Sort choices tied to their wire strings. from matches case-insensitively and returns null for a
 * null or unmatched input.
 */
package app.models

import ui.state.ValueHolder

enum class SortOrder(override val value: String): ValueHolder<String> {
    PriceHighToLow("price_high_to_low"),
    PriceLowToHigh("price_low_to_high"),
    Newest("newest");

    companion object {

        fun from(s: String?): SortOrder? {
            try {
                entries.forEach {
                    // A null s makes the right side null, so it never equals an entry value.
                    if (it.value.lowercase() == s?.lowercase()) {
                        return it
                    }
                }
            } catch (e: Exception) { }

            return null
        }
    }
}
