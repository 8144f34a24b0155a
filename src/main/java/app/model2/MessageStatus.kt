/*
 * Maps status strings to message states without regard to case, with Normal as the default.
 */
package app.model2

import ui.state.ValueHolder

enum class MessageStatus(override val value:String): ValueHolder<String> {
    Normal("NORMAL"), Unsent("UNSENT"), Deleted("DELETED"), Unavailable("UNAVAILABLE");

    companion object {
        fun from(value: String?): MessageStatus {
            if (value==null)
                return Normal
            // Both sides are lowercased, so "unsent" matches Unsent; unknown text also gives
            // Normal.
            return entries.find { it.value.lowercase() == value.lowercase() } ?: Normal
        }
    }
}
