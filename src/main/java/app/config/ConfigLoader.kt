/*
 * Casts one untyped target to fit each role: the mapper returns a completed pending result, and
 * the outcome callback notifies the dialog.
 */
package app.config

import async.Pending
import async.PendingResults
import async.ResultMapper
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.internal.c_2
import feature.DebateArgumentsDialog
import result.ActivityOutcome
import result.OutcomeCallback

class ConfigLoader(
    @JvmField val target: Any?
) : ResultMapper<b_2, c_2.a_2>, OutcomeCallback<ActivityOutcome?> {

    /**
     * The input container is ignored, and the result holds the target itself.
     */
    override fun map(container: b_2?): Pending<c_2.a_2> =
        PendingResults.completed(target as c_2.a_2)

    /**
     * Runs for every outcome, including null, without reading the result.
     */
    override fun onOutcome(result: ActivityOutcome?) {
        (target as DebateArgumentsDialog).onActivityResultReturned()
    }
}
