/*
 * Promotion kinds tied to their wire strings. from matches case-insensitively, so "Combo" gives
 * Combo, and returns null when no entry matches.
 */
package app.models

import ui.state.ValueHolder

enum class PromotionType(override val value: String): ValueHolder<String> {
    Newbie("newbie"), Special("special"), Cycle("cycle"), Combo("combo");
    companion object {
        fun from(value: String): PromotionType? {
            try {
                entries.forEach { status ->
                    if (status.value.lowercase() == value.lowercase()) {
                        return status
                    }
                }
            } catch (e: Exception) { }
            // Reached when no entry matched.
            return null
        }
    }
}
