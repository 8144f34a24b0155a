/*
 * Opens LanguageItemScreen in Edit mode for the language at index, after placing that language in
 * the view model's editingLanguage state.
 */
package app.resume.ui

import app.navigation2.LanguageItemScreen
import app.navigation5.Navigator
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.Language
import hiring.viewmodel.EditResumeViewModel

class EditLanguageAction(
    private val viewModel: EditResumeViewModel,
    private val languages: List<Language>,
    private val index: Int,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        // An index outside languages throws here, before editingLanguage changes or any navigation
        // happens.
        val language = languages[index]
        viewModel.editingLanguage.value = language
        navigator.navigate(
            LanguageItemScreen(
                index = index,
                mode = ChangeType.Edit,
            ),
        )
    }
}
