/*
 * Marks the language at the index as deleted by copying it with DataState.Delete, keeping it in
 * the list, then navigates back; an out-of-range index only navigates back.
 */
package app.resume.ui

import app.labels.DataState
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

class DeleteLanguageAction(
    private val index: Int,
    private val viewModel: EditResumeViewModel,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        if (index < viewModel.languages.size) {
            viewModel.languages[index] = viewModel.languages[index].copy(dataState = DataState.Delete)
        }
        navigator.navigateBack()
    }
}
