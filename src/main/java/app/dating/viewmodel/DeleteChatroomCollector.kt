/*
 * Deletes a chatroom by id through the chat view model's repository; run suspends until the flow
 * ends, and each emitted Result replaces the previous LiveData value.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class DeleteChatroomCollector(
  private val viewModel: DatingChatViewModel,
  private val chatroomId: String,
) {
  suspend fun run() {
    viewModel.repository.deleteChatroom(chatroomId)
      .collect(DeleteChatroomEmitter(viewModel))
  }

  class DeleteChatroomEmitter(
    private val viewModel: DatingChatViewModel,
  ) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
      viewModel.reportResult.value = value
    }
  }
}
