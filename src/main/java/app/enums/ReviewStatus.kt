/*
 * Enum of review states keyed by string value; unlike CardColor.from, from never returns null,
 * falling back to InReview for null, unmatched or failing input.
 */
package app.enums

import ui.state.ValueHolder

enum class ReviewStatus(
    override val value: String
) : ValueHolder<String> {

    InReview("inreview"),
    Passed("passed"),
    Rejected("rejected"),
    PassedWithExpired("passed_with_expired");

    companion object {
        fun from(value: String?): ReviewStatus {
            if (value == null) return InReview
            return try {
                values().firstOrNull {
                    it.value.lowercase() == value.lowercase()
                } ?: InReview
            } catch (e: Exception) {
                InReview
            }
        }
    }
}
