package viewholder

import android.view.View
import android.view.ViewGroup
import app.extension.layoutInflater
import app.rate.ui.ChoiceOptionAdapter
import app.ui.image.BindingViewHolder
import app.viewmodel2.SurveyViewModel
import com.obtefen.gale.databinding.HolderQuestionItemBinding
import com.obtefen.gale.mvvm.model.data.rate.ChoiceAnswer
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import com.obtefen.gale.mvvm.model.data.rate.Question
import listeners.ChoiceOptionListener

/**
 * One survey question page (QuestionAdapter binds it). An answer given on it is stored in
 * viewModel.answers and then submitAction runs (the adapter's onSubmit: the next question); the
 * submit button on the last question runs nextAction (the adapter's onNext: confirm sending).
 */
class QuestionViewHolder(
    parent: ViewGroup,
    val viewModel: SurveyViewModel
) : BindingViewHolder<HolderQuestionItemBinding>(
    HolderQuestionItemBinding.inflate(parent.layoutInflater, parent, false)
) {
    /** The question bound last; null before the first bind. */
    var question: Question? = null

    /** True once the option grid has its layout manager, adapter and spacing. */
    var optionsBound = false

    var submitAction: (() -> Unit)? = null
    var nextAction: (() -> Unit)? = null

    val choiceAdapter: ChoiceOptionAdapter = ChoiceOptionAdapter(object : ChoiceOptionListener {
        override fun onOptionChosen(option: ChoiceQuestion.Option) {
            val question = question ?: return
            viewModel.answers[question.id] = ChoiceAnswer(question.id, listOf(option.id))
            choiceAdapter.selectedPosition = choiceAdapter.currentList.indexOf(option)
            choiceAdapter.notifyDataSetChanged()
            submitAction?.invoke()
        }
    })

    /** Runs [action] for the first click of each throttle window on [view]. */
    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    /** The holder's adapter position, or null while it has none. */
    fun selectedPosition(): Int? = adapterPositionOrNull
}
