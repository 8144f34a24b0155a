/*
 * Writes each edit into valueState; once it is called, the state is no longer null.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

class OptionalValueSetter(
    private val valueState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
