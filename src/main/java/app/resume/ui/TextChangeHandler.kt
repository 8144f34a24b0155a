/*
 * Change callback that stores each new string into the wrapped mutable state.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState as MutableValue

class TextChangeHandler(
    private val valueState: MutableValue<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        valueState.value = newValue
    }
}
