/*
 * Dismiss callback for the start-filing dialog: a compare-and-set loop retries until
 * isValidUserData is written false, which hides the dialog.
 */
package app.hiring.job

import hiring.viewmodel.JobOpeningViewModel

class ResetFilingFlagLambda internal constructor(private val viewModel: JobOpeningViewModel) :
    Function0<Unit> {
    override fun invoke() {
        var current: Boolean
        val mutableStateFlow = viewModel.isValidUserData

        do {
            current = mutableStateFlow.value
        } while (!mutableStateFlow.compareAndSet(current, false))
    }
}
