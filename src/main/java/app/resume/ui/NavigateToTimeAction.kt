/*
 * No-argument action that sends the given navigator to PreviewResumeScreen.
 */
package app.resume.ui

import app.navigation2.PreviewResumeScreen
import app.navigation5.Navigator

class NavigateToTimeAction(val navigator: Navigator):()->Unit {
    override fun invoke() {
        navigator.navigate(PreviewResumeScreen)
    }
}
