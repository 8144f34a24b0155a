/*
 * Reports one comment through the view model's repository and copies each result that the report
 * flow emits into reportCommentResult, where observers read it.
 */
package social.viewmodel.common

import app.model.BadContentType
import app.model.CommentKey
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class ReportCommentAction(

    private val viewModel: SocialCommonViewModel,

    private val commentId: String,

    private val request: BadContentType,

    ) {
    /**
     * Suspends until the report flow completes, and the caller chooses the coroutine.
     */
    suspend fun execute() {
        viewModel.repository.report(CommentKey(commentId), request)
            .collect(ReportCommentCollector(viewModel))
    }

    private class ReportCommentCollector(private val viewModel: SocialCommonViewModel) :
        FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            // Each emission replaces the previous value, so only the latest result stays visible.
            viewModel.reportCommentResult.value = value
        }
    }
}
