/*
 * Stores a rating change as a score answer to the holder's question and fires submitAction.
 */
package viewholder

import com.obtefen.gale.mvvm.model.data.rate.ScoreAnswer
import rating.RatingViewModel.RatingValue

internal class RatingSelectedLambda(
    private val holder: QuestionViewHolder
) : (RatingValue, Boolean) -> Unit {

    override fun invoke(rating: RatingValue, fromUser: Boolean) {
        holder.run {
            holder.selectedPosition()?.let {
                // Changes not made by the user save nothing and trigger no submit, and neither
                // does a null selectedPosition or question.
                if (fromUser) {
                    val score = rating.score
                    question?.let {
                        viewModel.answers[it.id] = ScoreAnswer(it.id, score)
                        submitAction?.invoke()
                    }
                }
            }
        }
    }
}
