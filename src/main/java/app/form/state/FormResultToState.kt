/*
 * Turns a fetch result into the next form state and ignores the state it is applied to.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import repository.Result
import vm.FormState

class FormResultToState(private val result: Result<MpForm>): (FormState) -> FormState {

    override fun invoke(state: FormState): FormState {
        return when (result) {
            is Result.Loading -> {
                // Loading resets to Start, so fetching again drops any loaded form and its dialog
                // flags.
                FormState.Start
            }
            is Result.Success -> {
                FormState.Loaded(result.data)
            }
            is Result.Failure -> {
                // A failure with no message yields an empty string.
                FormState.Failed(result.message ?: "")
            }
        }
    }
}
