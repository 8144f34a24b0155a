/*
 * Order status values tied to their wire strings. from matches case-insensitively, so "SHIPPING"
 * gives Shipping, and returns null when no entry matches.
 */
package app.models

import ui.state.ValueHolder

enum class OrderStatus(override val value: String): ValueHolder<String> {
    Processing("processing"), Shipping("shipping"), Completed("completed"), Canceled("canceled");
    companion object {
        fun from(value: String): OrderStatus? {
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
