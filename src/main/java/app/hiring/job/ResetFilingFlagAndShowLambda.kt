/*
 * Confirm callback for the start-filing dialog: it sets isValidUserData to false with a
 * compare-and-set retry loop, which hides the dialog, then opens the survey through
 * NavigationHub's navigator.
 */
package app.hiring.job

import android.content.Context
import hiring.viewmodel.JobOpeningViewModel
import app.navigation3.NavigationHub

class ResetFilingFlagAndShowLambda internal constructor(
    private val viewModel: JobOpeningViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        var current: Boolean
        val mutableStateFlow = viewModel.isValidUserData

        do {
            current = mutableStateFlow.value
        } while (!mutableStateFlow.compareAndSet(current, false))

        NavigationHub.navigator.openSurvey(context)
    }
}
