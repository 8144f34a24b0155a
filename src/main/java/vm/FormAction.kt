/*
 * Sealed set of form-screen UI events: loading or retrying a form by id, answer edits that address
 * a question by its index, submit, and dialog dismissal. Being sealed, a `when` over them can be
 * checked as exhaustive.
 */
package vm

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import ui.loadstate.UiEvent

sealed interface FormAction : UiEvent {
    data class GetForm(val formId: String) : FormAction
    data class RetryGetForm(val formId: String) : FormAction
    /**
     * The previous option index is nullable, so this event can also report a click when no option
     * was picked before.
     */
    data class ClickMultipleChoiceOption(
        val questionIndex: Int,
        val previousSelectedOptionIndex: Int?,
        val selectedOptionIndex: Int
    ) : FormAction
    data class ClickScoringOption(
        val questionIndex: Int,
        val previousSelectedOptionIndex: Int?,
        val selectedOptionIndex: Int
    ) : FormAction
    data class ClickMultipleSelectionOption(
        val questionIndex: Int,
        val selectedOptionIndex: Int
    ) : FormAction
    data class ClickUnrankedOption(
        val questionIndex: Int,
        val optionIndex: Int,
        val rank: Int
    ) : FormAction
    data class ModifyShortAnswerText(
        val questionIndex: Int,
        val text: String
    ) : FormAction
    data class CancelRankedOption(
        val questionIndex: Int,
        val optionIndex: Int
    ) : FormAction
    /**
     * Unlike the other ranking events, this one names both options by their MpFormOption values,
     * not by index.
     */
    data class SwapOptionRank(
        val questionIndex: Int,
        val fromOption: MpFormOption,
        val toOption: MpFormOption
    ) : FormAction
    data object ClickSubmit : FormAction
    data object DismissDialog : FormAction
}
