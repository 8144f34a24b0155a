/*
 * Builds the finish action for resume creation: invoking it logs a Finish event and then opens the
 * registration dialog.
 */
package app.hiring.survey

import android.content.Context
import app.analytics.AnalyticCenter2
import app.analytics5.CreateResumeEvent

class ContextDialogAction(
    private val analyticCenter: AnalyticCenter2,
    private val registrationDialog: (() -> Unit) -> Unit,
    private val context: Context,
    private val isApplied: () -> Boolean,
) : () -> Unit {
    override fun invoke() {
        analyticCenter.track(CreateResumeEvent(CreateResumeEvent.Action.Finish))
        // isApplied is passed along without being evaluated.
        registrationDialog(contextConfirmAction(context, isApplied))
    }
}
