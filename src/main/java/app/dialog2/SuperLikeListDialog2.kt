/*
 * Shows the super likes of one post in a single-column list, inside a dialog sized from the
 * screen's larger dimension. When the view is ready, it asks the activity-scoped PostViewModel for
 * the post's super likes. The observer maps each Result state to the loading indicator, the list
 * contents or a toast. The adapter reports avatars back through UserAvatarCallback, and each one
 * leads to that user's profile.
 */
package app.dialog2

import android.widget.ImageView
import androidx.core.view.isVisible
import app.base.BaseDialogScreen
import app.extension.getMaxScreenDimension
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.viewmodel.coroutine.PostViewModel
import navigation.Navigator
import repository.Result
import social.callback.UserAvatarCallback
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.DialogSocialSuperLikeListBinding
import com.alsaria.social.mvvm.model.api.SuperLikeScoreAdapter
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SuperLikeListDialog2 : BaseDialogScreen<DialogSocialSuperLikeListBinding>(), UserAvatarCallback {

    /**
     * Read once in onViewReady to request the likes, so it must be set before the dialog is shown.
     */
    var postId: String = ""
    private lateinit var postViewModel: PostViewModel
    private lateinit var superLikeScoreAdapter: SuperLikeScoreAdapter

    override fun onPrepare() {
    }

    override val isFullScreen: Boolean = false

    override fun getWidthHint(): Int {
        // For example, a maximum dimension of 2400 pixels gives 2400 * 4 / 5 = 1920; integer
        // division drops any remainder.
        return getBaseActivity()!!.getMaxScreenDimension() * 4 / 5
    }

    override fun updateViews() {
        // A grid span count of 1 lays the items out as a single column.
        binding.rvSuperLikes.useGridLayoutManager(1)
        binding.rvSuperLikes.adapter = superLikeScoreAdapter
    }

    override fun bindListeners() {
    }

    override fun initViewModel() {
        val activity = getBaseActivity()!!
        postViewModel = activity.getViewModel()
        // The adapter is lateinit and takes this dialog as its avatar callback, so updateViews and
        // onDismiss rely on this method having run first.
        superLikeScoreAdapter = SuperLikeScoreAdapter(this)
    }

    override fun observeData() {
        // The activity is the lifecycle owner here, so the observer lives until the activity ends,
        // and each call adds another observer.
        postViewModel.superLikes.observe(getBaseActivity()!!) {
            // The activity's observer outlives this dialog's view: a list asked after it closed
            // (a late answer, or another tab's dialog) is left to the dialog that shows it.
            if (view == null) return@observe
            when (it) {
                is Result.Loading -> {
                    setLoadingVisible(true)
                }
                is Result.Success -> {
                    // Each returned user is wrapped in a SuperLikeScore whose second argument is
                    // null.
                    superLikeScoreAdapter.submitList(it.data.map {
                        SuperLikeScore(it, null)
                    })
                    setLoadingVisible(false)
                }
                is Result.Failure -> {
                    // Unlike the other calls, a missing activity here skips the toast instead of
                    // throwing.
                    getBaseActivity()?.showToast(it.message)
                    setLoadingVisible(false)
                }
            }
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        binding.llLoading.isVisible = isVisible
    }

    override fun onViewReady() {
        postViewModel.getPostSuperLikes(postId)
    }

    override fun onDismiss() {
        // Only the adapter is emptied on close; the view model's superLikes value is left as it
        // is.
        superLikeScoreAdapter.submitList(emptyList())
    }

    override fun onUserAvatarBound(view: ImageView, userInfo: UserSimpleInfo) {
        Navigator.openUserProfile(getBaseActivity()!!, userInfo.userId, false, view)
    }
}
