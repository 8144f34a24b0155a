/*
 * Lays out a form screen as lazy list content: a banner item, one item per form question, then a
 * confirm button, emitted in that order each time the builder is invoked with a LazyListScope.
 */
package app.formscreen

import androidx.compose.foundation.lazy.LazyListScope
import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

class FormLazyColumnBuilder(
    val form: MpForm,
    val onQuestionMove: (questionId: Int, sourceIndex: Int, targetIndex: Int) -> Unit,
    val onScore: (questionId: Int, score: Int) -> Unit,
    val onOptionChanged: (Int, Int?, Int) -> Unit,
    val onOptionMoved: (Int, Int?, Int) -> Unit,
    val onRankChanged: (Int, Int) -> Unit,
    val onOptionUpdated: (Int, MpFormOption, MpFormOption) -> Unit,
    val onAnswerChanged: (Int, String) -> Unit,
    val onSubmit: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // The banner is built from the whole form and then invoked as content within this
            // item's scope.
            FormBannerItem(form = form)(this)
        }

        val questions = form.questions
        // With a null key, question items are identified by position; the content type lambda
        // indexes the list and returns null, so every question item has a null content type.
        lazyListScope.items(
            count = questions.size,
            key = null,
            contentType = QuestionAccessor(questions),
            itemContent = QuestionItemsContent(
                questions = questions,
                onQuestionMove = onQuestionMove,
                onScore = onScore,
                onOptionChanged = onOptionChanged,
                onOptionMoved = onOptionMoved,
                onRankChanged = onRankChanged,
                onOptionUpdated = onOptionUpdated,
                onAnswerChanged = onAnswerChanged
            )
        )

        lazyListScope.item {
            // The button's confirm action goes straight to onSubmit.
            ConfirmButtonItem(
                onConfirm = onSubmit
            )(this)
        }
    }
}
