package app.formscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model2.EnumValue
import app.ui.form.FormQuestionItem
import app.ui.form.QuestionSection
import app.ui.form.QuestionWithOptions
import app.ui.form.renderQuestion
import app.ui.form.renderRankQuestion
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

/**
 * The list item of question [index]: the question's own composable by its type, with each of its
 * callbacks bound to the question index (the forwarding lambdas of this package). The question
 * is shown numbered from 1.
 * - multiple choice: onOptionChanged(question, previous selection, clicked option)
 * - multiple selection: onRankChanged(question, clicked option)
 * - scoring: onOptionMoved(question, previous selection, clicked option)
 * - ranking: onQuestionMove(question, option, rank), onScore(question, option) to cancel a rank,
 *   onOptionUpdated(question, from, to) to swap two ranks
 * - short answer: onAnswerChanged(question, text)
 */
fun QuestionItemsContent(
    questions: List<MpFormQuestion>,
    onQuestionMove: (Int, Int, Int) -> Unit,
    onScore: (Int, Int) -> Unit,
    onOptionChanged: (Int, Int?, Int) -> Unit,
    onOptionMoved: (Int, Int?, Int) -> Unit,
    onRankChanged: (Int, Int) -> Unit,
    onOptionUpdated: (Int, MpFormOption, MpFormOption) -> Unit,
    onAnswerChanged: (Int, String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val question = questions[index]
    when (question.type) {
        EnumValue.MultipleChoice -> QuestionSection(
            index = index + 1,
            question = question,
            onOptionClick = remember(index, onOptionChanged) { ParamForwardingLambda(onOptionChanged, index) }
        )

        EnumValue.MultipleSelection -> QuestionWithOptions(
            questionNumber = index + 1,
            question = question,
            onOptionClick = remember(index, onRankChanged) { IntArgForwardingLambda(onRankChanged, index) }
        )

        EnumValue.Scoring -> renderQuestion(
            index = index + 1,
            question = question,
            onOptionClick = remember(index, onOptionMoved) { TripleForwardingLambda(onOptionMoved, index) }
        )

        EnumValue.Ranking -> renderRankQuestion(
            index = index + 1,
            question = question,
            unRankedItemOnClick = remember(index, onQuestionMove) { TripleArgForwardingLambda(onQuestionMove, index) },
            rankedItemCancelOnClick = remember(index, onScore) { ArgForwardingLambda(onScore, index) },
            onSwapRank = remember(index, onOptionUpdated) { OptionChangeForwarder(onOptionUpdated, index) }
        )

        EnumValue.ShortAnswer -> FormQuestionItem(
            index = index + 1,
            question = question,
            onAnswerTextChange = remember(index, onAnswerChanged) { TextForwardingLambda(onAnswerChanged, index) }
        )
    }
}
