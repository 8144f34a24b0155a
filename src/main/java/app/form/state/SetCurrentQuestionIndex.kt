/*
 * Sets invalidAnswerQuestionIndex on a Loaded state.
 */
package app.form.state

import vm.FormState

class SetCurrentQuestionIndex(private val state: FormState, private val index: Int): (FormState) -> FormState {
    override fun invoke(state: FormState): FormState {
        // Reads the state captured at construction, not the argument, and throws unless that state
        // is Loaded.
        return (this.state as FormState.Loaded).copy(invalidAnswerQuestionIndex = index)
    }
}
