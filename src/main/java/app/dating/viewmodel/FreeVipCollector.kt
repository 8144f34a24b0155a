/*
 * Requests the free VIP grant from the dating repository; the emitter writes each Result into a
 * LiveData on DatingViewModel, so observers see only the latest.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class FreeVipCollector(
  private val viewModel: DatingViewModel,
) {
  suspend fun run() {
    viewModel.datingRepo.getFreeVip().collect(FreeVipEmitter(viewModel))
  }

  class FreeVipEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
      viewModel.deleteResult.value = value
    }
  }
}
