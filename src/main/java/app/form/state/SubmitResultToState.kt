package app.form.state

import app.event.FormSubmittedEvent
import repository.Result
import vm.FormState

class SubmitResultToState(private val result: Result<Unit>, private val state: FormState, private val viewModel: FormRankViewModel): (FormState) -> FormState {
    /**
     * Applies the result to the current state s. Success and Failure throw unless it is
     * Loaded.
     */
    override fun invoke(s: FormState): FormState {
        return when (result) {
            is Result.Loading -> {
                s
            }
            is Result.Success -> {
                // The event is posted as a side effect of applying this transform.
                viewModel.sentFlowBusEventUseCase(FormSubmittedEvent())
                (s as FormState.Loaded).copy(showSuccessDialog = true)
            }
            is Result.Failure -> {
                (s as FormState.Loaded).copy(snackbarText = result.message)
            }
        }
    }
}
