package app.hiring.survey

import android.content.Context
import app.analytics.AnalyticCenter2
import app.analytics5.CreateResumeEvent
import androidx.compose.runtime.MutableState

/**
 * Sends a create-resume "Finish" event, then invokes [openDialog] with an action
 * built from [context], [uploadListener] and [enabledCheck].
 *
 * @param openDialog launches the dialog with the given action.
 * @param enabledCheck passed on to the dialog action.
 * @param context passed on to the dialog action.
 * @param analyticsViewModel receives the event.
 * @param uploadListener state passed on to the dialog action.
 * @return a zero-arg action performing the sequence.
 */
fun dialogLauncherAction(
    openDialog: (() -> Unit) -> Unit,
    enabledCheck: () -> Boolean,
    context: Context,
    analyticsViewModel: AnalyticCenter2,
    uploadListener: MutableState<Boolean>
): () -> Unit = {
    analyticsViewModel.trackCreateResumeEvent(CreateResumeEvent(CreateResumeEvent.Action.Finish))
    openDialog(OpenHiringTabLambda(context, uploadListener) { enabledCheck() })
}
