package app.dating

import com.obtefen.desla.mvvm.model.data.DatingChatQuestion

/**
 * Receives the ice-breaker question picked in the question list.
 */
interface QuestionListener {

    fun onChatQuestionSelected(data: DatingChatQuestion)
}
