package app.models

import ui.state.ValueHolder

enum class TicketStatus(override val value: String): ValueHolder<String> {
    Progress("progress"),
    Completed("completed"),
    Closed("closed"),
    Unknown("unknown");

    companion object {
        /**
         * Never returns null. A null, unmatched or "unknown" input all give Unknown.
         */
        fun from(s: String?): TicketStatus {
            try {
                entries.forEach { status ->
                    if (status.value.lowercase() == s?.lowercase()) {
                        return status
                    }
                }
            } catch (e: Exception) {}
            return Unknown
        }
    }
}
