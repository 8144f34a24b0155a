/*
 * Click action that only ever sets the shared visibility flag to true.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState

class OpenDialogAction(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
