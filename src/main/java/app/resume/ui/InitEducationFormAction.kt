package app.resume.ui

class InitEducationFormAction(
    private val viewModel: EditResumeViewModel, private val degree: String?,
    private val navigator: Navigator, private val route: String
) : () -> Unit {
    /**
     * Sets up the shared single-choice state before navigating. A null degree becomes empty input.
     */
    override fun invoke() {
        with(viewModel) {
            degreeOptions.value = DegreeOption.entries.map { it.stringRes }
            onIndexChanged = LanguageTypeSelector(this)
            degreeInput = degree ?: ""
            navigator.navigate(SingleChoiceScreen.buildRoute(route))
        }
    }
}
