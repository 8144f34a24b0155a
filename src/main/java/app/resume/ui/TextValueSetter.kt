/*
 * Setter callback that overwrites the wrapped mutable state's string with the given value.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState as MutableValue

class TextValueSetter(
    private val valueState: MutableValue<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
