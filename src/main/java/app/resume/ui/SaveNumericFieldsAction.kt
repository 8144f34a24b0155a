package app.resume.ui

import androidx.compose.runtime.MutableState

class SaveNumericFieldsAction(
    private val viewModel: hiring.viewmodel.EditResumeViewModel,
    private val navigator: app.navigation5.Navigator,
    private val firstText: MutableState<String?>,
    private val secondText: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // A null or empty text stores null, but non-numeric or overflowing text makes toInt throw
        // NumberFormatException.
        viewModel._salaryMin.value = firstText.value?.takeIf { it.isNotEmpty() }?.toInt()
        viewModel._salaryMax.value = secondText.value?.takeIf { it.isNotEmpty() }?.toInt()
        navigator.navigateBack()
    }
}
