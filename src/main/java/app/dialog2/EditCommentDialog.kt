/*
 * Shows an action sheet for one comment with reply, report, delete and cancel rows. Reply passes
 * the comment to onNeutralListener and closes the sheet. Report and delete open child dialogs.
 * Their callbacks start the work in view models taken from the host activity. Results from those
 * view models are observed here: success calls notifyPositive and failure shows a toast.
 * initViewModel sets the lateinit child dialogs and view models, so it must run before
 * bindListeners and observeData touch them.
 */
package app.dialog2

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseDialogScreen
import app.extension.simpleNameOf
import app.extension.showToast
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.DialogEditCommentBinding
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.obtefen.gale.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import social.viewmodel.common.ReportCommentAction
import social.viewmodel.common.SocialCommonViewModel

class EditCommentDialog : BaseDialogScreen<DialogEditCommentBinding>() {
    var commentInfo:CommentInfo?=null
    /**
     * Stays -1 until a caller sets it. Reply does nothing while it is -1.
     */
    var commentIndex=-1
    /**
     * Receives the comment when the reply row is tapped.
     */
    var onNeutralListener:((CommentInfo)->Unit)?=null
    var onFinishListener:(()->Unit)?=null


   lateinit var postViewModel:PostViewModel
    lateinit var commonViewModel:SocialCommonViewModel
    lateinit var confirmDeleteCommentDialog:SocialCommonDialog
    lateinit var reportContentDialog:ReportContentDialog






    override fun onPrepare() {

    }

    override fun isDismissOnTouchOutside(): Boolean {
        return false
    }

    override fun bindListeners() {

        // Reply acts only when both the index and the comment are set. A tap with either missing
        // is ignored and the sheet stays open.
        binding.llReplyComment.setOnClick {
            if (commentIndex!=-1 && commentInfo!=null) {
                this@EditCommentDialog.onNeutralListener?.invoke(commentInfo!!)
                Log.i(simpleNameOf(this),"callOnNeutral")
                // The sheet is dismissed first, and onFinishListener runs after it.
                dismiss()
                onFinishListener?.invoke()
            }
        }


        binding.llReportComment.setOnClick {
            reportContentDialog.showDialog()
        }

        binding.llDeleteComment.setOnClick {
            confirmDeleteCommentDialog.showDialog()

        }

        binding.llCancel.setOnClick {
            cancelDialog()
        }

        // A comment with a null commentId is not reported. The action runs in commonViewModel's
        // scope, not this dialog's, and its outcome arrives through reportCommentResult.
        reportContentDialog.onReasonSelected={ reason ->
            commentInfo?.commentId?.let{commentId->
                commonViewModel.viewModelScope.launch { ReportCommentAction(commonViewModel, commentId, reason).execute() }

            }
        }



        // The delete confirmation only triggers the request; success or failure is handled by the
        // deleteCommentResult observer.
        confirmDeleteCommentDialog.onPositive = {
            commentInfo?.commentId?.let{commentId->
                postViewModel.deleteComment(commentId)
            }
        }


    }

    override fun onViewReady() {

    }

    override fun initViewModel() {
        // Both view models are resolved from the host activity, so their results are shared with
        // anything else using that activity's instances.
        postViewModel= getBaseActivity()!!.getViewModel<PostViewModel>()
        commonViewModel=getBaseActivity()!!.getViewModel<SocialCommonViewModel>()



  // Both child dialogs attach to the activity's fragment manager rather than this dialog's.
  confirmDeleteCommentDialog = SocialCommonDialog().apply {
            setFragmentManager(this@EditCommentDialog.getBaseActivity()!!.supportFragmentManager)
        }

        confirmDeleteCommentDialog.apply {
            setupFromResIds(this@EditCommentDialog.getBaseActivity()!!, R.string.delete_comment_title, R.string.delete_comment_content, R.string.common_delete, R.string.common_cancel, true)
        }


        reportContentDialog=ReportContentDialog().apply{
            setFragmentManager(this@EditCommentDialog.getBaseActivity()!!.supportFragmentManager)
        }
    }

    override fun observeData() {
        // The observer uses the activity as lifecycle owner, so it stays registered for the
        // activity's lifetime. Loading results are ignored.
        postViewModel.deleteCommentResult.observe(
            getBaseActivity()!!,
            Observer<Result<Unit>>{ result->
                if (result is Result.Loading) {

                } else if (result is Result.Success) {
                    notifyPositive()
                } else if (result is Result.Failure) {
                    getBaseActivity()?.let { showToast(it, result.message) }
                }

            }
        )

        commonViewModel.reportCommentResult.observe(
            getBaseActivity()!!, Observer<Result<Unit>>{ result->
                if (result is Result.Loading) {

                } else if (result is Result.Success) {
                    notifyPositive()
                } else if (result is Result.Failure) {

                    getBaseActivity()?.let { showToast(it, result.message) }
                }

            }
        )
    }

    override fun updateViews() {
        // The delete row is shown only when isSelf is true; a null comment or isSelf hides it.
        binding.llDeleteComment.visibility= if(commentInfo?.isSelf==true) View.VISIBLE else View.GONE
    }

    override fun onDismiss() {

    }
}
