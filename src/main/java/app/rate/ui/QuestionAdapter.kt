/*
 * Shows survey questions in a RecyclerView where one holder layout switches between choice, score
 * and comment sections by question subtype. Binding looks up the saved answer in the view model's
 * answers map by question id to restore the selected option, rating or comment text, and attaches
 * click and rating listeners built from the holder. Each holder is given SubmitAction and
 * NextAction objects that read onSubmit and onNext only when invoked. DiffUtil treats questions
 * with the same id as the same item and compares their contents with equals.
 */
package app.rate.ui

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extension.throttleClick
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import rating.RatingViewModel.RatingValue
import app.viewmodel2.SurveyViewModel
import com.obtefen.gale.mvvm.model.data.rate.ChoiceAnswer
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import com.obtefen.gale.mvvm.model.data.rate.CommentAnswer
import com.obtefen.gale.mvvm.model.data.rate.CommentQuestion
import com.obtefen.gale.mvvm.model.data.rate.Question
import com.obtefen.gale.mvvm.model.data.rate.ScoreAnswer
import com.obtefen.gale.mvvm.model.data.rate.ScoreQuestion
import viewholder.ButtonStateWatcher
import viewholder.CallbackInvokeLambda
import viewholder.CommentSubmitLambda
import viewholder.QuestionViewHolder
import viewholder.RatingSelectedLambda
import viewholder.SubmitVisibilityLambda
import java.util.WeakHashMap

class QuestionAdapter(val viewModel: SurveyViewModel) : ListAdapter<Question, RecyclerView.ViewHolder>(
    QuestionDiffCallback()) {

    /**
     * Both callbacks are read through SubmitAction and NextAction each time those run, so
     * assigning them after holders exist still takes effect; null makes the action a no-op.
     */
    var onSubmit: (() -> Unit)? = null
    var onNext: (() -> Unit)? = null

    /**
     * Tracks which comment EditText views already carry a ButtonStateWatcher, so rebinding a
     * recycled holder does not stack a second watcher; weak keys let an entry go once its view is
     * no longer referenced.
     */
    private val commentWatchers = WeakHashMap<View, TextWatcher>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _holder = holder as QuestionViewHolder
        val question = getItem(position)
        val b = _holder.binding
        // Grid, adapter and spacing setup for the options list runs once per holder; the flag
        // stops rebinding from repeating it.
        if (!_holder.optionsBound) {
            b.rvOptions.useGridLayoutManager(2)
            b.rvOptions.adapter = _holder.choiceAdapter
            b.rvOptions.setSpacing(horizontalSpacing = 15, verticalSpacing = 15)
            _holder.optionsBound = true
        }
        _holder.question = question
        b.tvQuestion.text = question.payload
        // The counter is 1-based and shifted by indexOffset, and it uses the view model's
        // currentIndex rather than position; e.g. currentIndex 0, indexOffset 2 and 5 questions
        // show (3/7).
        b.tvOrder.text = String.format(
            "(%d/%d)",
            viewModel.currentIndex + 1 + viewModel.indexOffset,
            viewModel.questions.size + viewModel.indexOffset
        )
        _holder.throttleClick(b.tvBtnSubmit, CallbackInvokeLambda(_holder))
        // Each bind overwrites this listener, so only the most recently bound holder's binding
        // receives visibility changes.
        viewModel.submitVisibilityListener = SubmitVisibilityLambda(b)

        when (question) {
            is ChoiceQuestion -> {
                b.llScoreArea.visibility = View.GONE
                b.nsvChoiceArea.visibility = View.VISIBLE
                b.llCommentArea.visibility = View.GONE
                _holder.choiceAdapter.submitList(question.choice)
                if (question.choice.isNotEmpty()) {
                    // Picks the choice whose id equals the last option of the saved ChoiceAnswer;
                    // with no answer or no match, indexOfFirst yields -1.
                    val selectedPosition = question.choice.indexOfFirst {
                        it.id == (viewModel.answers.get(question.id) as? ChoiceAnswer)?.options?.lastOrNull()
                    }
                    _holder.choiceAdapter.selectedPosition = selectedPosition
                    // Redraws every option so the restored selection is shown.
                    _holder.choiceAdapter.notifyDataSetChanged()
                }
            }

            is ScoreQuestion -> {
                b.llScoreArea.visibility = View.VISIBLE
                b.nsvChoiceArea.visibility = View.GONE
                b.llCommentArea.visibility = View.GONE
                // The listener is set before selectRating, so the restore below also goes through
                // it, with fromUser = false.
                b.customRatingBarView.setOnRatingChangeListener(RatingSelectedLambda(_holder))
                b.customRatingBarView.selectRating(
                    when ((viewModel.answers.get(question.id) as? ScoreAnswer)?.rate) {
                        0 -> RatingValue.Zero
                        1 -> RatingValue.One
                        2 -> RatingValue.Two
                        3 -> RatingValue.Three
                        4 -> RatingValue.Four
                        5 -> RatingValue.Five
                        else -> {
                            RatingValue.Zero
                        }
                    }, fromUser = false)
            }

            is CommentQuestion -> {
                b.llScoreArea.visibility = View.GONE
                b.nsvChoiceArea.visibility = View.GONE
                b.llCommentArea.visibility = View.VISIBLE
                // Sets null when the question is unanswered; on a recycled holder, an already
                // attached watcher sees this restored text.
                b.etComment.setText((viewModel.answers.get(question.id) as? CommentAnswer)?.comment)
                b.etComment.hint = question.payload
                if (!commentWatchers.containsKey(b.etComment)) {
                    // The watcher keeps the holder it was created with, which stays paired with
                    // this EditText across rebinds.
                    val commentWatcher = ButtonStateWatcher(b, _holder)
                    b.etComment.addTextChangedListener(commentWatcher)
                    commentWatchers[b.etComment] = commentWatcher
                }
                // The next-question button is wired only for comment questions.
                _holder.throttleClick(b.tvBtnNextQuestion, CommentSubmitLambda(_holder, b))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The actions hold this adapter rather than the current callbacks, so later changes to
        // onSubmit and onNext reach existing holders.
        return QuestionViewHolder(parent, viewModel).apply {
            this.submitAction = SubmitAction(this@QuestionAdapter)
            this.nextAction = NextAction(this@QuestionAdapter)
        }
    }

    class QuestionDiffCallback : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            // Uses Question's equals; only a change it detects triggers a rebind of an item with
            // the same id.
            return oldItem == newItem
        }
    }

}
