package app.form.state

import app.event.FormSubmittedEvent
import repository.Result
import vm.FormState

class SubmitResultToState(private val result: Result<Unit>, private val state: FormState, private val viewModel: FormRankViewModel): (FormState) -> FormState {
    /**
     * Uses the state captured at submit time and ignores s. Success and Failure throw unless it is
     * Loaded.
     */
    override fun invoke(s: FormState): FormState {
        return when (result) {
            is Result.Loading -> {
                state
            }
            is Result.Success -> {
                // The event is posted as a side effect of applying this transform.
                viewModel.sentFlowBusEventUseCase(FormSubmittedEvent())
                (state as FormState.Loaded).copy(showSuccessDialog = true)
            }
            is Result.Failure -> {
                (state as FormState.Loaded).copy(snackbarText = result.message)
            }
        }
    }
}
