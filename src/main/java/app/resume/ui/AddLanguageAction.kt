/*
 * Starts adding a language by resetting the view model's editingLanguage to a blank Language, then
 * opening LanguageItemScreen in Add mode.
 */
package app.resume.ui

import app.navigation2.LanguageItemScreen
import app.navigation5.Navigator
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.Language
import hiring.viewmodel.EditResumeViewModel

class AddLanguageAction(
    private val viewModel: EditResumeViewModel,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        // The new entry takes the next position, so with three languages it gets index 3.
        val index = viewModel.languages.size
        viewModel.editingLanguage.value = Language()
        navigator.navigate(
            LanguageItemScreen(
                index = index,
                mode = ChangeType.Add,
            ),
        )
    }
}
