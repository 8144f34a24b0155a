package app.form.state

/**
 * Suspends while collecting the form flow, turning each emitted result into a state update.
 */
suspend fun FormRankViewModel.fetchForm(formId: String) {
    getFormUseCase.getForm(formId).collect(FormFetchCollector(this))
}
