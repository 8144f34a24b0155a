/*
 * Click action that hands the current degree text to the view model and then opens the
 * single-choice screen for the given route.
 */
package app.resume.ui

import app.navigation2.SingleChoiceScreen
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

class InitEducationFormAction(
    private val viewModel: EditResumeViewModel, private val degree: String?,
    private val navigator: Navigator, private val route: String
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // A null degree is passed on as an empty string.
            updateLanguageType(degree ?: "")
            navigator.navigate(SingleChoiceScreen.buildRoute(route))
        }
    }
}
