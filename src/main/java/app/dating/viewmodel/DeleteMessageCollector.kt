/*
 * Deletes one message by id through the chat view model's repository and assigns every Result the
 * flow emits to a LiveData on that view model.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class DeleteMessageCollector(
  private val viewModel: DatingChatViewModel,
  private val messageId: String,
) {
  suspend fun run() {
    viewModel.repository.deleteMessage(messageId)
      .collect(DeleteMessageEmitter(viewModel))
  }

  class DeleteMessageEmitter(
    private val viewModel: DatingChatViewModel,
  ) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
      viewModel.blockResult.value = value
    }
  }
}
