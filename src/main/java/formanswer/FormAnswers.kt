package formanswer

import app.model2.EnumValue
import com.alsaria.megaphone.mvvm.model.data.form.MpFormAnswer
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

/**
 * Checks and collects the answers of a megaphone form.
 */
object FormAnswers {

    /**
     * An optional question is always valid. A required one needs its text, at least
     * minimumSelected (at least one) chosen options, or, when ranking, every option ranked.
     */
    fun isValidAnswer(question: MpFormQuestion): Boolean {
        if (!question.required) return true
        val options = question.options.orEmpty()
        return when (question.type) {
            EnumValue.ShortAnswer -> !question.textInput.isNullOrBlank()
            EnumValue.Ranking -> options.all { it.rank != null }
            else -> options.count { it.selected == true } >= maxOf(1, question.minimumSelected ?: 1)
        }
    }

    /**
     * The answer sent for a question: its chosen or ranked options and its text.
     */
    fun toFormAnswer(question: MpFormQuestion): MpFormAnswer = MpFormAnswer(
        options = question.options?.filter { it.selected == true || it.rank != null },
        questionId = question.questionId,
        textInput = question.textInput,
    )
}
