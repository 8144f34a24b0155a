/*
 * Form screen states: not started, loaded with data and pending feedback, or failed with a
 * message.
 */
package vm

import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import ui.loadstate.UiState

sealed interface FormState : UiState {
    data object Start : FormState
    /**
     * Feedback fields default to off or null, so Loaded(data) alone shows none.
     */
    data class Loaded(
        val data: MpForm,
        val invalidAnswerQuestionIndex: Int? = null,
        val showExpireDialog: Boolean = false,
        val showSuccessDialog: Boolean = false,
        val snackbarText: String? = null,
    ) : FormState
    data class Failed(val errorMessage: String) : FormState
}
