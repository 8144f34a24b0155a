/*
 * Files a report of the given BadContentType against a user, wrapping the raw id in UserKey, and
 * writes each Result from the dating repository onto a view model LiveData.
 */
package app.dating.viewmodel

import app.model.BadContentType
import app.model.UserKey
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class ReportUserCollector(
  private val viewModel: DatingViewModel,
  private val userId: String,
  private val report: BadContentType,
) {
  suspend fun run() {
    viewModel.datingRepo.report(UserKey(userId), report)
      .collect(ReportUserEmitter(viewModel))
  }

  class ReportUserEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
      viewModel.unblockResult.value = value
    }
  }
}
