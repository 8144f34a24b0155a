/*
 * Click action submitting the text, tagged "1", to the question holder's listener.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatQuestion

class QuestionAnswerAction(
    private val answer: DatingChatQuestion.Answer?,
    private val holder: DatingChatQuestionViewHolder,
    private val text: String,
) : Function0<Unit> {
    override operator fun invoke() {
        // Nothing is sent once an answer exists.
        if (answer == null) {
            holder.listener.onMessageSubmitted(text, "1")
        }
    }
}
