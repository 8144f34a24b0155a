/*
 * Turns on the expire dialog flag.
 */
package app.form.state

import vm.FormState

class SetLoadingState(private val state: FormState): (FormState) -> FormState {

    override fun invoke(state: FormState): FormState {
        // Casts the captured state, not the argument, and throws if it is not Loaded.
        return (this.state as FormState.Loaded).copy(showExpireDialog = true)
    }

}
