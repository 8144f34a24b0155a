/*
 * Shows one debate post and its two vote options. The user either opens the options' arguments in
 * a nested DebateArgumentsDialog or picks one option and confirms it, which hands the pick to
 * onOptionSelected. State flows through an activity-scoped DebateViewModel: onViewReady seeds
 * postData, previewOptionsBeforeVote and selectedOption, and observeData redraws the views from
 * them. initViewModel assigns debateViewModel and debateArgumentsDialog, so it has to run before
 * the other hooks use them. postInfo must be set before the dialog is shown.
 */
package app.dialog2

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.base.BaseDialogScreen
import app.extension.showToast
import app.viewmodel.coroutine.DebateViewModel
import com.alsaria.social.databinding.DialogDebateDetailBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DebateDetailDialog : BaseDialogScreen<DialogDebateDetailBinding>() {

    /**
     * Read in bindListeners, onViewReady and the selectedOption observer; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var postInfo: PostInfo
    /**
     * Passed back unchanged through onOptionSelected so the caller can locate the post.
     */
    var position: Int = DEFAULT_ARG

    lateinit var debateViewModel: DebateViewModel

    override fun onPrepare() {

    }

    override val isFullScreen = false

    override fun bindListeners() {
        with(binding) {
            // Holds the first and last option, either of which may be null; with a single option
            // both entries are that same option.
            val options = arrayListOf(
                postInfo.votes?.options?.firstOrNull(),
                postInfo.votes?.options?.lastOrNull()
            )
            vShowVoteOptionArguments.tvShowVoteOptionOne.setOnClick {
                with(debateArgumentsDialog) {
                    voteOptions = options
                    isAffirmative = false
                    showDialog()
                }
            }

            vShowVoteOptionArguments.tvShowVoteOptionTwo.setOnClick {
                with(debateArgumentsDialog) {
                    // The order is flipped so the tapped side comes first, e.g. [A, B] becomes [B,
                    // A] with isAffirmative true.
                    voteOptions = options.reversed()
                    isAffirmative = true
                    showDialog()
                }
            }

            // Captured once from postInfo when listeners are bound, not from postData.
            val optionOne = postInfo.votes?.options?.firstOrNull()
            vSelectVoteOptionArguments.tvShowVoteOptionOne.setOnClick {
                debateViewModel.selectedOption.value = optionOne
            }
            val optionTwo = postInfo.votes?.options?.lastOrNull()
            vSelectVoteOptionArguments.tvShowVoteOptionTwo.setOnClick {
                debateViewModel.selectedOption.value = optionTwo
            }

            // With no selection a toast is shown and the dialog stays open; otherwise the callback
            // runs before dismiss.
            tvBtnOk.setOnClick {
                val selectedOption = debateViewModel.selectedOption.value
                if (selectedOption == null) {
                    showToast(baseActivity!!, "尚未選擇論點")
                } else {
                    onOptionSelected?.invoke(postInfo, position, selectedOption)
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    lateinit var debateArgumentsDialog: DebateArgumentsDialog

    override fun initViewModel() {
        debateViewModel = baseActivity!!.getViewModel<DebateViewModel>()

        debateArgumentsDialog = DebateArgumentsDialog().apply {
            setFragmentManager(this@DebateDetailDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeData() {
        with(debateViewModel) {
            postData.observe(baseActivity!!) {
                if (it != null) {
                    with(binding.viewDebateDetail) {
                        tvPostTitle.text = it.title
                        tvPostContent.text = it.text
                        loadImage(this@DebateDetailDialog, ivDebateCover, it.votes?.debateCover)
                        ivDebateArguments.isVisible = false
                    }

                    val optionOne = it.votes?.options?.firstOrNull()
                    val optionTwo = it.votes?.options?.lastOrNull()
                    with(binding.vShowVoteOptionArguments) {
                        tvShowVoteOptionOne.text = optionOne?.title
                        tvShowVoteOptionTwo.text = optionTwo?.title
                    }
                    with(binding.vSelectVoteOptionArguments) {
                        tvShowVoteOptionOne.text = optionOne?.title
                        tvShowVoteOptionTwo.text = optionTwo?.title
                    }
                }
            }

            /*
                previewBeforeVote -> show vSelectVoteOptions
                previewAfterVote -> show vShowVoteOptions
             */
            previewOptionsBeforeVote.observe(baseActivity!!) { previewBeforeVote ->
                if (previewBeforeVote != null) {
                    // Exactly one of the two layouts is visible; a null value leaves both
                    // unchanged.
                    binding.llShowVoteArguments.isVisible = !previewBeforeVote
                    binding.llSelectVoteArguments.isVisible = previewBeforeVote
                }
            }

            // The OK button is visible only while an option is selected.
            selectedOption.observe(baseActivity!!) {
                binding.tvBtnOk.isVisible = it != null
                if (it == null) {
                    setOptionOneSelected(false)
                    setOptionTwoSelected(false)
                } else {
                    // Matching is by id against postInfo's first and last option; with a single
                    // option both buttons are highlighted together.
                    val isOptionOneSelected = it.id == postInfo.votes?.options?.firstOrNull()?.id
                    val isOptionTwoSelected = it.id == postInfo.votes?.options?.lastOrNull()?.id
                    setOptionOneSelected(isOptionOneSelected)
                    setOptionTwoSelected(isOptionTwoSelected)
                }
            }
        }
    }

    /**
     * Selected gives white text on a colorDebateLeft tint; unselected gives colorDebateLeft text
     * with the tint cleared.
     */
    fun setOptionOneSelected(isSelected: Boolean) {
        with(binding.vSelectVoteOptionArguments.tvShowVoteOptionOne) {
            setTextColor(ColorStateList.valueOf(baseActivity!!.getColor(if (isSelected) android.R.color.white else R.color.colorDebateLeft)))
            backgroundTintList = if (isSelected) ColorStateList.valueOf(baseActivity!!.getColor(R.color.colorDebateLeft)) else null
        }
    }

    fun setOptionTwoSelected(isSelected: Boolean) {
        with(binding.vSelectVoteOptionArguments.tvShowVoteOptionTwo) {
            setTextColor(ColorStateList.valueOf(baseActivity!!.getColor(if (isSelected) android.R.color.white else R.color.colorDebateRight)))
            backgroundTintList = if (isSelected) ColorStateList.valueOf(baseActivity!!.getColor(R.color.colorDebateRight)) else null
        }
    }

    override fun onViewReady() {
        with(debateViewModel) {
            postData.value = postInfo
            // Flattens every option's arguments; null votes or options yields null, so
            // hasArguments is false. E.g. options with 0 and 2 arguments give a list of 2,
            // hasArguments true, and the show-arguments layout.
            val hasArguments = !postInfo.votes?.options?.flatMap { it.arguments.orEmpty() }.isNullOrEmpty()
            previewOptionsBeforeVote.value = !hasArguments
            // Clears any pick left in the shared view model, which also hides the OK button.
            selectedOption.value = null
        }
    }

    override fun onDismiss() {

    }

    /**
     * When null, confirming only dismisses the dialog.
     */
    var onOptionSelected: ((PostInfo, position: Int, Votes.Option) -> Unit)? = null

    companion object {
        const val DEFAULT_ARG = 0
    }
}
