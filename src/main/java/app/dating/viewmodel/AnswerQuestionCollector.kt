/*
 * Submits a question and its answer through the chat view model's repository, then writes every
 * Result the returned flow emits into a LiveData on that view model.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class AnswerQuestionCollector(
  private val viewModel: DatingChatViewModel,
  private val question: String,
  private val answer: String,
) {
  suspend fun run() {
    viewModel.repository.answerChatQuestion(question, answer)
      .collect(AnswerQuestionEmitter(viewModel))
  }

  class AnswerQuestionEmitter(
    private val viewModel: DatingChatViewModel,
  ) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
      viewModel.syncResult.value = value
    }
  }
}
