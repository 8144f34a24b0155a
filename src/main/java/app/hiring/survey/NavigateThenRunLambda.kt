/*
 * Moves the navigator to the next screen, then runs the completion callback.
 */
package app.hiring.survey

import app.navigation5.Navigator

class NavigateThenRunLambda(private val navigator: Navigator, private val onComplete: () -> Unit) : () -> Unit {
	override fun invoke() {
		navigator.navigateNext()
		onComplete()
	}
}
