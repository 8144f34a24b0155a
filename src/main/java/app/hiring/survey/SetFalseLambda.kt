/*
 * Callback that hides a prompt by setting its flag to false.
 */
package app.hiring.survey

import androidx.compose.runtime.MutableState

class SetFalseLambda(private val showPrompt: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		showPrompt.value = false
	}
}
