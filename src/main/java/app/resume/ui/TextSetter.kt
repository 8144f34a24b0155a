/*
 * Copies each new string into textState; the self-introduction screen uses it for bio.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

class TextSetter(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
    }
}
