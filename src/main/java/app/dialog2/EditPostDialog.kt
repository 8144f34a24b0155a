/*
 * Shows an action sheet for one post with report, delete and cancel rows. Report and delete go
 * through child dialogs, whose callbacks call view models taken from the host activity. Observers
 * on those view models call notifyPositive on success and show a toast on failure. showWithPost
 * stores the post before showing, so updateViews can decide whether the delete row appears.
 * initViewModel assigns every lateinit child dialog and view model, so it must run before
 * bindListeners and observeData.
 */
package app.dialog2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseDialogScreen
import app.extension.showToast
import app.viewmodel.coroutine.PostViewModel
import app.user.UserInfoViewModel
import com.alsaria.social.databinding.DialogEditPostBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject
import repository.Result
import social.viewmodel.common.ReportPostAction
import social.viewmodel.common.SocialCommonViewModel

class EditPostDialog : BaseDialogScreen<DialogEditPostBinding>() {
    private val userInfoViewModel: UserInfoViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Read by the report and delete callbacks and by updateViews. While it is null, neither action
     * sends a request.
     */
    var postInfo:PostInfo ?=null
    lateinit var postViewModel: PostViewModel
    lateinit var commonViewModel: SocialCommonViewModel
    lateinit var reportContentDialog:ReportContentDialog
    lateinit var confirmDeletePostDialog: SocialCommonDialog


    override fun onPrepare() {

    }

    override fun isDismissOnTouchOutside(): Boolean {
        return false
    }

    override fun bindListeners() {

        binding.llReportPost.setOnClick {
            reportContentDialog.showDialog()

        }
        binding.llDeletePost.setOnClick {
            confirmDeletePostDialog.showDialog()
        }


        binding.llCancel.setOnClick {
            cancelDialog()
        }

        // Posts with a null postId are skipped. The report runs in commonViewModel's scope, and
        // its result comes back through reportPostResult.
        reportContentDialog.onReasonSelected={ reason ->
            postInfo?.postId?.let{postId->
                commonViewModel.viewModelScope.launch { ReportPostAction(commonViewModel, postId, reason).execute() }

            }
        }


        // Confirming only starts deletePost; the outcome is delivered through deletePostResult.
        confirmDeletePostDialog.onPositive={
            postInfo?.postId?.let{postId->
                postViewModel.deletePost(postId)
            }
        }

    }

    override fun onViewReady() {
    }

    override fun initViewModel() {
        // Both child dialogs use the activity's fragment manager, so they are shown at activity
        // level alongside this sheet.
        confirmDeletePostDialog = SocialCommonDialog().apply {
            setFragmentManager(this@EditPostDialog.getBaseActivity()!!.supportFragmentManager)
        }

        confirmDeletePostDialog.apply {
            setupFromResIds(this@EditPostDialog.getBaseActivity()!!, R.string.delete_post_title, R.string.delete_post_content, R.string.common_delete, R.string.common_cancel, true)
        }

        reportContentDialog=ReportContentDialog().apply{

            setFragmentManager(this@EditPostDialog.getBaseActivity()!!.supportFragmentManager)
        }

        // View models come from the host activity, so state such as deletePostResult is shared
        // with other screens in that activity.
        postViewModel=getBaseActivity()!!.getViewModel<PostViewModel>()
        commonViewModel= getBaseActivity()!!.getViewModel<SocialCommonViewModel>()
    }

    override fun observeData() {
        // The activity is the lifecycle owner, so these observers outlive this dialog instance.
        // Loading results do nothing.
        commonViewModel.reportPostResult.observe(
            getBaseActivity()!!,
           Observer<Result<Unit>>{ result->

               if (result is Result.Loading){

               }else if (result is Result.Success){
                   notifyPositive()
               }else if (result is Result.Failure){
                   getBaseActivity()?.let { showToast(it, result.message) }
               }


           }
        )

        postViewModel.deletePostResult.observe(
            getBaseActivity()!!,
            Observer<Result<Unit>>{ result->
                if (result is Result.Loading){

                }else if (result is Result.Success){
                    notifyPositive()
                }else if (result is Result.Failure){
                    getBaseActivity()?.let { showToast(it, result.message) }
                }
            }
        )
    }



    /**
     * Sets the post before showing, so the callbacks and updateViews see it.
     */
    fun showWithPost(postInfo:PostInfo){
        this.postInfo=postInfo
        showDialog()
    }

    override fun updateViews() {
        // The delete row is visible only when isAuthor is true; a null post or flag hides it.
        binding.llDeletePost.visibility=if(postInfo?.isAuthor==true) View.VISIBLE else View.GONE
    }

    override fun onDismiss() {

    }

}
