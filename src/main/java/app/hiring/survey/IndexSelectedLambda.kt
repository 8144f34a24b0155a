/*
 * Wraps an index callback so that each selection also sets the prompt flag to true.
 */
package app.hiring.survey

import androidx.compose.runtime.MutableState

class IndexSelectedLambda(private val onIndexSelected: (Int) -> Unit, private val showPrompt: MutableState<Boolean>) : (Int) -> Unit {
	override fun invoke(selectedIndex: Int) {
		onIndexSelected(selectedIndex)
		showPrompt.value = true
	}
}
