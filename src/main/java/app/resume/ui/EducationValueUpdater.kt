/*
 * Adapts a MutableState<String> into a (String) -> Unit callback that overwrites the state's value
 * on each call.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

internal class EducationValueUpdater(
    private val valueState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
