/*
 * Applies MoveOptionInList to the questions of a loaded form; states that are not Loaded pass
 * through unchanged.
 */
package app.form.state

import vm.FormState

class MoveOptionInForm(
    val viewModel: FormRankViewModel,
    val questionIndex: Int,
    val optionIndex: Int,
    val targetIndex: Int?) : (FormState) -> FormState {

    override fun invoke(s: FormState): FormState {

        var state = s
        if (state is FormState.Loaded) {
            val form = state.data
            // Only the form is given here, so other Loaded fields such as the dialog flags are not
            // carried over from s.
            state = FormState.Loaded(
                form.copy(
                    questions = MoveOptionInList(viewModel, questionIndex, optionIndex, targetIndex)
                )
            )
        }

        return state
    }
}
