/*
 * Click callback that hands its stored question to onChatQuestionSelected on the listener of the
 * holder it was built with.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingChatQuestion

class ChatQuestionClickAction(
    val holder: ChatQuestionTitleHolder,
    val question: DatingChatQuestion
) : () -> Unit {
    override fun invoke() = holder.listener.onChatQuestionSelected(question)
}
