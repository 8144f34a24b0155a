/*
 * No-argument action that asks the given navigator to go back.
 */
package app.resume.ui

import app.navigation5.Navigator

class NavigateBackAction2(val navigator: Navigator):()->Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}
