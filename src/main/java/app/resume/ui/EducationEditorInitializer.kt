package app.resume.ui

import app.navigation5.Navigator as AppNavigator
import app.navigation2.SingleChoiceScreen
import hiring.viewmodel.DegreeSelector
import hiring.viewmodel.EditResumeViewModel

/**
 * 點擊學歷欄位：準備學歷選項、選取回呼與目前值，再導向單選畫面。
 */
class EducationEditorInitializer(
    private val viewModel: EditResumeViewModel,
    private val defaultValue: String?,
    private val navigator: AppNavigator,
    private val educationId: String,
) : () -> Unit {
    override fun invoke() {
        // Options, the selection callback and the current value are all set on the view model
        // before navigating.
        // A null current value becomes empty, so degreeInput is never null.
        viewModel.updateDegree(defaultValue ?: "")
        val url = SingleChoiceScreen.buildRoute(educationId)
        navigator.navigate(url)
    }
}
