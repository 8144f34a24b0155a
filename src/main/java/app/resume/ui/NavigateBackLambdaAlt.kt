/*
 * No-argument function object that just calls navigateBack on the given navigator.
 */
package app.resume.ui

import app.navigation5.Navigator

class NavigateBackLambdaAlt(
    private val navigator: Navigator
) : () -> Unit {

    override fun invoke() { navigator.navigateBack() }

}
