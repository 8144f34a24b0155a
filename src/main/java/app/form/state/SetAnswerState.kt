/*
 * Replaces a loaded form's questions with the list UpdateQuestionText builds from the index and
 * typed answer; any other state is returned unchanged.
 */
package app.form.state

import vm.FormState

class SetAnswerState(
    private val questionIndex: Int,
    private val answer: String,
) : Function1<FormState, FormState> {
    override fun invoke(previousState: FormState): FormState {
        var state = previousState
        if (state is FormState.Loaded) {
            state = FormState.Loaded(
                state.data.copy(
                    questions = UpdateQuestionText(questionIndex, answer),
                )
            )
        }
        return state
    }
}
