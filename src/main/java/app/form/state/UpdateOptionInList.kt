/*
 * Builds a question-list transform that sets one option's rank and selected flag by giving
 * updateQuestionOption an UpdateOptionRank.
 */
package app.form.state

import app.form.state.FormRankViewModel.Companion.updateQuestionOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

class UpdateOptionInList(val viewModel: FormRankViewModel,
                         val questionIndex: Int,
                         val optionIndex: Int,
                         val rank: Int?,
                         val required: Boolean): (List<MpFormQuestion>) -> List<MpFormQuestion> {
    override fun invoke(oldValue: List<MpFormQuestion>): List<MpFormQuestion> {
        // The required flag becomes the option's selected value, so required true marks the option
        // selected.
        val transform = UpdateOptionRank(rank, required)
        return viewModel.updateQuestionOption(oldValue, questionIndex, optionIndex, transform)
    }
}
