package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class AnswerQuestionCollector(
  private val viewModel: DatingChatViewModel,
  private val question: String,
  private val answer: String?,
) {
  suspend fun run() {
    viewModel.repo.answerChatQuestion(question, answer)
      .collect(AnswerQuestionEmitter(viewModel))
  }

  class AnswerQuestionEmitter(
    private val viewModel: DatingChatViewModel,
  ) : FlowCollector<Result<MessageResult>> {
    /**
     * Runs in the caller's coroutine context, so collect on the main thread.
     */
    override suspend fun emit(value: Result<MessageResult>) {
      viewModel.syncResult.value = value
    }
  }
}
