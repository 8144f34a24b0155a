/*
 * Builds a question-list transform that runs updateQuestionOption once or twice on the same
 * question, passing CheckOption and then UncheckOption as the per-option transforms.
 */
package app.form.state

import app.form.state.FormRankViewModel.Companion.updateQuestionOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

// Checks the option at optionIndex and unchecks the one at targetIndex, if given
class MoveOptionInList(val viewModel: FormRankViewModel,
                       val questionIndex: Int,
                       val optionIndex: Int,
                       val targetIndex: Int?): (List<MpFormQuestion>) -> List<MpFormQuestion> {
    override fun invoke(oldList: List<MpFormQuestion>): List<MpFormQuestion> {
        var updatedList = viewModel.updateQuestionOption(
            oldList,
            questionIndex,
            optionIndex,
            CheckOption
        )
        // With targetIndex null only the check step runs; otherwise the uncheck step runs on the
        // already checked list, so if both indexes are equal that option ends unchecked.
        if (targetIndex != null) {
            updatedList = viewModel.updateQuestionOption(
                updatedList,
                questionIndex,
                targetIndex,
                UncheckOption
            )
        }

        return updatedList
    }
}
