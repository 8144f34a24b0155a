package app.form.state

import vm.FormState

/**
 * Hides both the expire and success dialogs on a Loaded state and keeps its other fields; any
 * other state passes through unchanged.
 */
object ClearLoadingState: (FormState) -> FormState {
    override fun invoke(state: FormState): FormState {
        return if (state is FormState.Loaded) {
            state.copy(showExpireDialog = false, showSuccessDialog = false)
        } else {
            state
        }
    }
}
