/*
 * Click action submitting the text, tagged "2", to the question holder's listener.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatQuestion

class AnswerAction2(
    private val answer: DatingChatQuestion.Answer?,
    private val holder: DatingChatQuestionViewHolder,
    private val text: String,
) : Function0<Unit> {
    override operator fun invoke() {
        // An existing answer makes the tap a no-op.
        if (answer == null) {
            holder.listener.onMessageSubmitted(text, "2")
        }
    }
}
