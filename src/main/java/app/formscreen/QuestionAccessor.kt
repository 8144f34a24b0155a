package app.formscreen

import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

// Content type per question index: touches the question (bounds check) and yields no content type.
class QuestionAccessor(
    val questions: List<MpFormQuestion>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Null matches the lazy list default, so all questions share one type.
        questions[index]
        return null
    }
}
