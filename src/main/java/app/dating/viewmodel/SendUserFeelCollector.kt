/*
 * Sends a DatingActionData.Action for one user through the dating repository and assigns each
 * emitted Result to likeResult.
 */
package app.dating.viewmodel

import com.alsaria.auth.model.data.desla.DatingActionData
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class SendUserFeelCollector(
  private val viewModel: DatingViewModel,
  private val userId: String,
  private val userFeel: DatingActionData.Action,
) {
  suspend fun run() {
    viewModel.datingRepo.postUserFeel(userId, userFeel).collect(SendUserFeelEmitter(viewModel))
  }

  class SendUserFeelEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<Unit>> {
    /**
     * Flow emissions run in the collector's context, and LiveData.value must be set on the main
     * thread.
     */
    override suspend fun emit(value: Result<Unit>) {
      viewModel.likeResult.value = value
    }
  }
}
