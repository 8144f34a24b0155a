package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Language

class LanguageTypeSelector(private val viewModel: EditResumeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val current = viewModel._languageState.value
        // copy keeps the other language fields; index must be valid in languageLevels.
        viewModel._languageState.value =
            current.copy(level = EditResumeViewModel.languageLevels[index])
    }
}
