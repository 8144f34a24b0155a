/*
 * Saves the typed comment as the answer to the holder's current question, fires submitAction, then
 * hides the keyboard.
 */
package viewholder

import com.obtefen.gale.databinding.HolderQuestionItemBinding
import com.obtefen.gale.mvvm.model.data.rate.CommentAnswer
import app.extension.hideKeyboard

internal class CommentSubmitLambda(
    private val holder: QuestionViewHolder,
    private val binding: HolderQuestionItemBinding,
) : () -> Unit {

    override fun invoke() {
        holder.run {
            // Nothing is saved or submitted unless selectedPosition is non-null and a question is
            // set, but the keyboard step runs either way.
            holder.selectedPosition()?.let {
                val comment = binding.etComment.text.toString()
                question?.let {
                    viewModel.answers[it.id] = CommentAnswer(it.id, comment)
                    submitAction?.invoke()
                }
            }
            hostScreen?.hideKeyboard()
        }
    }
}
