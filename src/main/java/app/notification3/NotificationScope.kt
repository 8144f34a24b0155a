package app.notification3

import ui.state.ValueHolder

enum class NotificationScope(override val value: String) : ValueHolder<String> {
    All("notif_all"),
    Part("notif_without_all_post"),
    ;

    companion object {
        /**
         * Looks up a scope by its value, ignoring case; returns null when nothing matches.
         */
        fun from(value: String?): NotificationScope? {
            return try {
                // A null value compares as null, so it never matches a scope and the result is
                // null.
                values().firstOrNull { it.value.lowercase() == value?.lowercase() }
            } catch (e: Exception) {
                null
            }
        }
    }

}
