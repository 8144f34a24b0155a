/*
 * Enum of card colours, each with a string value; from matches a string to a constant ignoring
 * case, and returns null for null or unmatched input.
 */
package app.enums

import ui.state.ValueHolder

enum class CardColor(
    override val value: String
) : ValueHolder<String> {

    Black("black"),
    Blue("blue"),
    None("none"),
    Unknown("unknown");

    companion object {
        fun from(value: String?): CardColor? {
            if (value == null) return null
            return try {
                values().firstOrNull {
                    it.value.lowercase() == value.lowercase()
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
