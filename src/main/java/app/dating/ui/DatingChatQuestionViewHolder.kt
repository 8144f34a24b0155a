/*
 * Row holder for a chat question. It inflates its binding reflectively by calling the generated
 * inflate with the parent's inflater, without attaching to the parent. It exposes the message
 * listener that QuestionAnswerAction and AnswerAction2 use to submit answers.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import listener.ChatMessageListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingChatQuestionBinding

class DatingChatQuestionViewHolder(
    parent: ViewGroup,
    val listener: ChatMessageListener
) : BaseDeslaBindingViewHolder<HolderDatingChatQuestionBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderDatingChatQuestionBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderDatingChatQuestionBinding
) {
    companion object {
        const val viewType: Int = 0
    }
}
