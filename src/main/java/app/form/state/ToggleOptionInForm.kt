/*
 * Applies ToggleOptionInList to the questions of a loaded form; states that are not Loaded pass
 * through unchanged.
 */
package app.form.state

import vm.FormState

class ToggleOptionInForm(val viewModel: FormRankViewModel,
                         val questionIndex: Int,
                         val optionIndex: Int): (FormState) -> FormState {

    override fun invoke(s: FormState): FormState {

        var state = s
        if (state is FormState.Loaded) {
            val form = state.data
            // Only the form is given here, so other Loaded fields are not copied from s.
            state = FormState.Loaded(
                form.copy(
                    questions = ToggleOptionInList(viewModel, questionIndex, optionIndex)
                )
            )
        }

        return state
    }
}
