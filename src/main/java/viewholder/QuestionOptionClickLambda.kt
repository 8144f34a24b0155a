/*
 * Passes its fixed option to the holder's listener when invoked, marking that option as chosen.
 */
package viewholder

import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion

private class QuestionOptionClickLambda(
    private val holder: QuestionOptionViewHolder,
    private val option: ChoiceQuestion.Option
) : () -> Unit {

    override fun invoke() {
        holder.listener.onOptionChosen(option)
    }
}
