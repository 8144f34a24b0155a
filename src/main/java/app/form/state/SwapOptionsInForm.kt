/*
 * Exchanges the ranks of two options in one question of a loaded form, finding them by equality
 * before handing the work to SwapOptionsInQuestion.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import vm.FormState

class SwapOptionsInForm(val questionIndex: Int, val option: MpFormOption, val otherOption: MpFormOption): (FormState) -> FormState {

    override fun invoke(s: FormState): FormState {

        var result = s

        if (result is FormState.Loaded) {
            val form = result.data
            // indexOf compares with equals, so an option that differs from the stored one in any
            // field, or a question with null options, gives -1.
            val firstIndex = form.questions[questionIndex].options?.indexOf(option) ?: -1
            val secondIndex = form.questions[questionIndex].options?.indexOf(otherOption) ?: -1

            result = if (firstIndex != -1 && secondIndex != -1) {
                FormState.Loaded(
                    form.copy(
                        questions = SwapOptionsInQuestion(questionIndex, firstIndex, option, otherOption, secondIndex)
                    )
                )
            } else {
                // If either option is missing the form is kept, but the other Loaded fields are
                // rebuilt as null, false, false, null.
                FormState.Loaded(form, null, false, false, null)
            }
        }

        return result
    }
}
