/*
 * Each invoke moves back one step through the given navigator.
 */
package app.resume.ui

import app.navigation5.Navigator

class BackAction(
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        navigator.back()
    }
}
