/*
 * Applies UpdateOptionInList to the questions of a loaded form, setting one option's rank and
 * selected flag; states that are not Loaded pass through.
 */
package app.form.state

import vm.FormState

class UpdateOptionInForm(
    val viewModel: FormRankViewModel,
    val questionIndex: Int,
    val optionIndex: Int,
    val rank: Int?,
    val required: Boolean): (FormState) -> FormState {

    override fun invoke(s: FormState): FormState {

        var state = s
        if (state is FormState.Loaded) {
            val form = state.data
            // Only the form is passed here, so other Loaded fields are not kept from s.
            state = FormState.Loaded(
                form.copy(
                    questions = UpdateOptionInList(viewModel, questionIndex, optionIndex, rank, required)
                )
            )
        }

        return state
    }
}
