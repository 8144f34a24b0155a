package app.resume.ui

import androidx.compose.runtime.MutableState

/**
 * Saves the edited self-introduction into the view model, then pops back.
 */
class SaveAction(
    private val viewModel: hiring.viewmodel.EditResumeViewModel,
    private val navigator: app.navigation5.Navigator,
    private val bio: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setBio(bio.value)
        navigator.navigateBack()
    }
}
