/*
 * Builds a question-list transform that runs updateQuestionOption with ToggleOptionSelection on
 * one option of one question, flipping that option's selected flag.
 */
package app.form.state

import app.form.state.FormRankViewModel.Companion.updateQuestionOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

class ToggleOptionInList(val viewModel: FormRankViewModel,
                         val questionIndex: Int,
                         val optionIndex: Int): (List<MpFormQuestion>) -> List<MpFormQuestion> {
    override fun invoke(oldList: List<MpFormQuestion>): List<MpFormQuestion> =
        viewModel.updateQuestionOption(oldList, questionIndex, optionIndex, ToggleOptionSelection)
}
