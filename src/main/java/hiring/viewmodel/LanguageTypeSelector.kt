/*
 * Replaces the editing language's language field with the languageLevels entry at the index, using
 * copy so the other fields are kept.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Language

class LanguageTypeSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val current = viewModel.editingLanguage.value
        viewModel.editingLanguage.value =
            current.copy(language = EditResumeViewModel.languageLevels[index])
    }
}
