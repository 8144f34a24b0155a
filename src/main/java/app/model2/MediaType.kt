/*
 * Maps stored integer codes to media kinds through ValueHolder.
 */
package app.model2

import ui.state.ValueHolder

enum class MediaType(override val value: Int) : ValueHolder<Int> {
    Picture(1), Video(2), Audio(3);

    companion object {
        fun from(value: Int): MediaType {
            // An unmatched code, such as 7, yields Picture.
            return entries.find { it.value == value } ?: Picture
        }
    }
}
