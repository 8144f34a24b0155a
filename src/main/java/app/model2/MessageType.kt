/*
 * Maps integer codes to message kinds, with Unknown (-1) for null or unmatched codes.
 */
package app.model2

import ui.state.ValueHolder

enum class MessageType(override val value:Int): ValueHolder<Int> {
    Unknown(-1),Text(1),Image(2),Form(3),Meetup(4);

    companion object {
        fun from(value: Int?): MessageType {
            if (value==null)
                return Unknown
            // For example, 9 matches no entry and returns Unknown.
            return entries.find { it.value == value } ?: Unknown
        }
    }
}
