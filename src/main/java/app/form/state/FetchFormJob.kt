package app.form.state

suspend fun FormViewModel.fetchForm(formId: String) {
    // Suspends until the flow completes, and every emitted result replaces the state.
    getFormUseCase.getForm(formId).collect(FormFetchCollector(this))
}
