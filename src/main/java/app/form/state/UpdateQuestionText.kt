/*
 * Replaces the text input of one question and returns a new list; the input list is left as it
 * was.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

class UpdateQuestionText(val questionIndex: Int, val text: String) :
    (List<MpFormQuestion>) -> List<MpFormQuestion> {
    override fun invoke(oldValue: List<MpFormQuestion>): List<MpFormQuestion> {
        val mutableList = oldValue.toMutableList()
        // A questionIndex out of range throws.
        mutableList[questionIndex] = mutableList[questionIndex].copy(textInput = text)
        return mutableList.toList()
    }
}
