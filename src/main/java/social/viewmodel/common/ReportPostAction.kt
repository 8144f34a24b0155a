/*
 * Reports one post through the repository and writes each result from the report flow into the
 * view model's reportPostResult.
 */
package social.viewmodel.common

import app.model.BadContentType
import app.model.PostKey
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class ReportPostAction(

    private val viewModel: SocialCommonViewModel,

    private val postId: String,

    private val request: BadContentType,

    ) {
    /**
     * Returns only after the flow finishes emitting, and it runs in the caller's coroutine.
     */
    suspend fun execute() {
        viewModel.repository.report(PostKey(postId), request)
            .collect(ReportPostCollector(viewModel))
    }

    private class ReportPostCollector(private val viewModel: SocialCommonViewModel) :
        FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            // A later emission overwrites an earlier one, so observers that are not active see
            // only the newest.
            viewModel.reportPostResult.value = value
        }
    }
}
