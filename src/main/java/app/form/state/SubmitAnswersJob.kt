package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormAnswer
import vm.FormState

/**
 * Sends the answers for the loaded form and suspends until every submit result has been collected.
 */
suspend fun FormRankViewModel.submitAnswers(state: FormState, answers: List<MpFormAnswer>) {
    // Throws if the state is not Loaded.
    val formId = (state as FormState.Loaded).data.formId
    postFormUseCase.postForm(formId, answers).collect(SubmitAnswersCollector(this, state))
}
