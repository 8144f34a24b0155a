/*
 * Routes each FormAction from the form screen either to a coroutine or to an object handed to
 * handle, which gets the view model or indices taken from the event. Loading and retrying both
 * launch fetchForm. Option clicks, rank changes, typed answers and dialog dismissal go through
 * handle. Submission runs only on a FormState.Loaded: it checks each answer in order, then the end
 * time, and only then maps the questions to answers and launches submitAnswers.
 */
package app.form.state

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import megaphone.MegaphoneFetchUseCase
import megaphone.MegaphoneSendUseCase
import megaphone.ChatDataSource
import formanswer.FormAnswers
import kotlinx.coroutines.launch
import ui.base.MviKoinHost
import vm.FormAction
import vm.FormState
import java.time.LocalDateTime

class FormRankViewModel(
    internal val getFormUseCase: MegaphoneFetchUseCase,
    internal val postFormUseCase: MegaphoneSendUseCase,
    internal val sentFlowBusEventUseCase: ChatDataSource
) : MviKoinHost<FormState, FormAction>() {

    companion object {

        /**
         * Copies the question list and replaces the question at questionIndex with a copy whose
         * options list is also copied, with only the entry at optionIndex passed through
         * transform. For example, indices 1 and 2 change only questions[1].options[2], and every
         * other entry keeps its reference. Null options stay null, and an index out of range
         * throws.
         */
        fun FormRankViewModel.updateQuestionOption(
            questions: List<MpFormQuestion>,
            questionIndex: Int,
            optionIndex: Int,
            transform: (MpFormOption) -> MpFormOption
        ): List<MpFormQuestion> {
            val list = questions.toMutableList()
            list[questionIndex] = list[questionIndex].copy(
                options = questions[questionIndex].options
                    ?.toMutableList()?.also { it[optionIndex] = transform(it[optionIndex]) },
            )
            return list
        }
    }

    override fun getInitialState(): FormState = FormState.Start

    override fun handleEvent(event: FormAction) {
        when (event) {

            is FormAction.GetForm -> {
                // GetForm and RetryGetForm do the same work; fetchForm runs in viewModelScope, so
                // it is cancelled along with the view model.
                viewModelScope.launch { fetchForm(event.formId) }
            }

            is FormAction.RetryGetForm -> {
                viewModelScope.launch { fetchForm(event.formId) }
            }

            is FormAction.ClickMultipleChoiceOption -> {
                handle(
                    MoveOptionInForm(
                        this,
                        event.questionIndex,
                        event.selectedOptionIndex,
                        event.previousSelectedOptionIndex
                    )
                )
            }

            is FormAction.ClickMultipleSelectionOption -> {
                handle(
                    ToggleOptionInForm(
                        this, event.questionIndex, event.selectedOptionIndex
                    )
                )
            }

            is FormAction.ClickScoringOption -> {
                // Scoring clicks reuse the multiple-choice move, passing the previously selected
                // index along with the new one.
                handle(
                    MoveOptionInForm(
                        this, event.questionIndex, event.selectedOptionIndex, event.previousSelectedOptionIndex
                    )
                )
            }

            is FormAction.ModifyShortAnswerText -> {
                handle(SetAnswerState(event.questionIndex, event.text))
            }

            is FormAction.ClickUnrankedOption -> {
                val questionIndex: Int = event.questionIndex
                val optionIndex: Int = event.optionIndex
                val rank: Int? = event.rank

                // An optionIndex of -1 marks an option that was not found; it is only logged, and
                // no state change is made.
                if (optionIndex != -1) {
                    handle(
                        UpdateOptionInForm(
                            this,
                            questionIndex,
                            optionIndex,
                            rank,
                            true
                        )
                    )
                } else {
                    Log.e("RankOption", "option not founded")
                }
            }

            is FormAction.CancelRankedOption -> {
                val questionIndex: Int = event.questionIndex
                val optionIndex: Int = event.optionIndex

                // Cancelling a rank passes null and false, mirroring the ClickUnrankedOption
                // branch.
                if (optionIndex != -1) {
                    handle(
                        UpdateOptionInForm(
                            this,
                            questionIndex,
                            optionIndex,
                            null,
                            false
                        )
                    )
                } else {
                    Log.e("RankOption", "option not founded")
                }
            }

            is FormAction.SwapOptionRank -> {
                val questionIndex: Int = event.questionIndex
                val fromOption: MpFormOption = event.fromOption
                val toOption: MpFormOption = event.toOption

                handle(SwapOptionsInForm(questionIndex, fromOption, toOption))
            }

            is FormAction.ClickSubmit -> {
                // Submission does nothing unless the form is loaded.
                val loadedState: FormState.Loaded = state as? FormState.Loaded ?: return
                var currentQuestionIndex = 0

                // Questions are checked in order, and only the first invalid one is reported, by
                // zero-based index; for example, if the third question fails, index 2 is passed
                // and the loop stops.
                for (question in loadedState.data.questions) {
                    if (!FormAnswers.isValidAnswer(question)) {
                        handle(SetCurrentQuestionIndex(loadedState, currentQuestionIndex))
                        return
                    }
                    currentQuestionIndex++
                }

                // Once endAt is earlier than now, nothing is submitted, and SetLoadingState gets
                // the loaded state instead.
                if (loadedState.data.endAt < LocalDateTime.now()) {
                    handle(SetLoadingState(loadedState))
                    return
                }

                state.let { currentState ->
                    if (currentState !is FormState.Loaded) {
                        return
                    }

                    // There is one answer per question, in question order, and the answers are
                    // sent from a coroutine on viewModelScope.
                    val answers = currentState.data.questions.map { FormAnswers.toFormAnswer(it) }
                    viewModelScope.launch { submitAnswers(currentState, answers) }
                }
            }

            is FormAction.DismissDialog -> {
                handle(ClearLoadingState)
            }
        }
    }
}
