/*
 * Shows one row per chat question title from the questions list. Each row gets a throttled click
 * on its root that runs ChatQuestionClickAction for that question, and the listener is handed to
 * every holder at creation. Assigning questions sends no change notification, so the RecyclerView
 * does not redraw until it is told to.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.ChatQuestionClickAction
import app.dating.ui.ChatQuestionTitleHolder
import app.extension.throttleClick
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion

class ChatQuestionAdapter(
    val listener: QuestionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var questions = listOf<DatingChatQuestion>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatQuestionTitleHolder(parent, listener)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionHolder = holder as ChatQuestionTitleHolder
        // Position indexes straight into questions, so the list must not shrink below the count
        // the RecyclerView last read.
        val chatQuestion = questions[position]
        val bd = questionHolder.binding
        questionHolder.throttleClick(bd.llRoot) {
            ChatQuestionClickAction(questionHolder, chatQuestion).invoke()
        }
        bd.tvQuestionTitle.text = chatQuestion.title
    }
}
