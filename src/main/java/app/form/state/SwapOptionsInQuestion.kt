/*
 * Writes two options back into one question with their ranks exchanged and returns a new question
 * list, leaving the input list as it was.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

class SwapOptionsInQuestion(private val questionIndex: Int,
                           private val firstIndex: Int,
                           private val firstOption: MpFormOption,
                           private val secondOption: MpFormOption,
                           private val secondIndex: Int)
    : (List<MpFormQuestion>) -> List<MpFormQuestion> {

    override fun invoke(oldValue: List<MpFormQuestion>): List<MpFormQuestion> {
        val question = oldValue.toMutableList()
        // Throws if the question's options are null; SwapOptionsInForm only calls this after
        // finding both options, so they exist there.
        val options = question[questionIndex].options!!.toMutableList()

        // The two options trade their ranks
        options[firstIndex] = firstOption.copy(rank = secondOption.rank)
        // Uses the passed-in firstOption's rank, so the write above does not affect it: ranks 1
        // and 3 become 3 and 1. If both indexes are equal, this write wins.
        options[secondIndex] = secondOption.copy(rank = firstOption.rank)

        question[questionIndex] = question[questionIndex].copy(options = options)

        return question.toList()
    }
}
