/*
 * Lists the user's super-like scores in a single-column grid inside a dialog whose width is based
 * on the screen's larger dimension. initViewModel creates the account view model and the adapter.
 * observeData routes superLikeScoreResult through SuperLikeObserverAdapter and
 * SuperLikeStateHandler into that adapter, and onViewReady starts the fetch. When the adapter
 * calls onUserAvatarBound, the user's profile opens from that view.
 */
package app.dialog2

import android.widget.ImageView
import app.base.BaseDialogScreen
import app.extension.getMaxScreenDimension
import app.extension.useGridLayoutManager
import app.social.account.SocialAccountViewModel
import app.social.account.getMySuperLikeScore
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.DialogSocialSuperLikeListBinding
import com.alsaria.social.mvvm.model.api.SuperLikeScoreAdapter
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import social.callback.UserAvatarCallback

class SuperLikeListDialog : BaseDialogScreen<DialogSocialSuperLikeListBinding>(),
    UserAvatarCallback {

    lateinit var accountViewModel: SocialAccountViewModel

    lateinit var superLikeScoreAdapter: SuperLikeScoreAdapter

    /**
     * For example, a maximum dimension of 1920 gives 1920 * 4 / 5 = 1536, and integer division
     * truncates any remainder.
     */
    override fun getWidthHint(): Int =
        baseActivity!!.getMaxScreenDimension() * 4 / 5

    override fun onPrepare() {
    }

    override val isFullScreen: Boolean = false

    override fun bindListeners() {
    }

    override fun updateViews() {
        with(binding) {
            rvSuperLikes.useGridLayoutManager(1)
            rvSuperLikes.adapter = superLikeScoreAdapter
        }
    }

    override fun onViewReady() {
        accountViewModel.getMySuperLikeScore()
    }

    override fun initViewModel() {
        accountViewModel = baseActivity!!.getViewModel<SocialAccountViewModel>()

        superLikeScoreAdapter = SuperLikeScoreAdapter(this)
    }

    override fun observeData() {
        // Uses the activity as lifecycle owner, so delivery follows the activity's lifecycle
        // rather than the dialog's.
        accountViewModel.superLikeScoreResult.observe(baseActivity!!, SuperLikeObserverAdapter(SuperLikeStateHandler(this)))
    }

    override fun onDismiss() {
    }

    override fun onUserAvatarBound(view: ImageView, userInfo: UserSimpleInfo) {
        Navigator.openUserProfile(baseActivity!!, userInfo.userId, false, view)
    }

}
