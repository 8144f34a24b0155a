/*
 * Shows the screen after a match between the current profile and datingUser: both avatars, a line
 * naming the matched user, and up to three randomly picked chat questions. Questions load through
 * DatingChatViewModel, and picking one sends the matched user a message carrying only that
 * question id. Two LiveData observers carry the results back. chatQuestionsResult fills the
 * adapter. sendUserMessageResult drives the loading dialog and then calls notifyPositive on
 * success or notifyNegative on failure. Tapping continue calls notifyPositive directly, without
 * sending anything.
 */
package app.dating2

import android.util.Log
import app.base3.BaseDeslaFragment
import app.dating.ChatQuestionAdapter
import app.dating.QuestionListener
import app.dating.viewmodel.DatingChatViewModel
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.setThrottledClickListener
import app.extension.simpleNameOf
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.loading.LoadingDialog
import app.ui.image.loadImage
import com.obtefen.desla.databinding.DialogDatingMatchSuccessBinding
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.gale.R
import dating.util.getFirstPhoto
import repository.Result
import di.createViewModel

class MatchSuccessDialog : BaseDeslaFragment<DialogDatingMatchSuccessBinding>(), QuestionListener {

    private lateinit var viewModel: DatingChatViewModel
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var chatQuestionTitleAdapter: ChatQuestionAdapter
    /**
     * Must be set by the caller before onShown or any question tap, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var datingUser: DatingUser

    override fun shouldMatchParentHeight() = true

    override fun bindClicks() {
        binding.tvContinue.setThrottledClickListener{
            notifyPositive()
        }
    }

    override fun setupViews() {
        binding.apply {
            rvChatQuestions.useGridLayoutManager(1).run {
                rvChatQuestions.addSpacingDecoration(baseActivity!!.dpToPx(10), false)
                // chatQuestionTitleAdapter is created in initViewModel, so this line throws if
                // setupViews runs before it.
                rvChatQuestions.adapter = chatQuestionTitleAdapter
            }
            ivUserAvatar.loadImage(deslaManager.getCurrentProfile()?.getFirstPhoto())
        }
    }

    override fun initViewModel() {
        expandOnStart = true
        skipCollapsed = true
        baseActivity!!.createViewModel<DatingChatViewModel>().run {
            viewModel = this
        }
        chatQuestionTitleAdapter = ChatQuestionAdapter(this)
        // Shown right away during setup; it is dismissed only when sendUserMessageResult reports
        // Success or Failure.
        LoadingDialog().run {
            show(this@MatchSuccessDialog.baseActivity!!.supportFragmentManager)
            loadingDialog = this
        }
    }

    override fun observeState() {
        // The activity is the lifecycle owner here, so these observers stay registered for the
        // activity's lifetime, not this fragment's.
        viewModel.chatQuestionsResult.observe(baseActivity!!) {
            when (it) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    // Show three random questions
                    chatQuestionTitleAdapter.questions = it.data.shuffled().take(3)
                    // Five loaded questions end up as three in random order, two stay as both, and
                    // an empty result clears the list; the full refresh redraws whichever set was
                    // kept.
                    chatQuestionTitleAdapter.notifyDataSetChanged()
                }
                is Result.Failure -> baseActivity?.let { activity -> showToast(activity, it.message) }
            }
        }

        viewModel.sendUserMessageResult.observe(baseActivity!!) {
            when(it){
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    notifyPositive()
                }
                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    Log.i(simpleNameOf(this), "callOnNegative")
                    notifyNegative()
                }
            }
        }
    }

    override fun onShown() {
        binding.apply {
            ivContent.text = baseActivity!!.getString(R.string.dating_match_success_content, datingUser.name)
            ivMatchedUserAvatar.loadImage(datingUser.getFirstPhoto())
            viewModel.loadChatQuestions()
        }
    }

    override fun onDismiss() {}

    override fun onChatQuestionSelected(data: DatingChatQuestion) {
        // Sends only the question id, with empty text and no images; the outcome comes back
        // through the sendUserMessageResult observer.
        viewModel.sendUserMessage(
            userId = datingUser.userId,
            message = "",
            images = emptyList(),
            questionId = data.id
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
