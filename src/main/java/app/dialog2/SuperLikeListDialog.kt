package app.dialog2

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.b_2
import app.base.BaseDialogScreen
import app.extension.getMaxScreenDimension
import app.extension.useGridLayoutManager
import app.social.account.SocialAccountViewModel
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.databinding.DialogSocialSuperLikeListBinding
import com.alsaria.social.mvvm.model.api.SuperLikeScoreAdapter
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import social.callback.UserAvatarCallback

/**
 * Lists super-like scores, and an avatar callback from the adapter opens that user's profile.
 */
class SuperLikeListDialog : BaseDialogScreen<DialogSocialSuperLikeListBinding>(),
    UserAvatarCallback {

    lateinit var accountViewModel: SocialAccountViewModel

    lateinit var superLikeScoreAdapter: SuperLikeScoreAdapter

    /**
     * Four fifths of the larger screen dimension. Multiplying before dividing keeps precision, for
     * example 2400 px gives 1920.
     */
    override fun getDialogWidth(): Int =
        getMaxScreenDimension(baseActivity!!) * 4 / 5

    override fun applyDialogStyle() {
    }

    override fun isDraggable(): Boolean = false

    override fun initClickListeners() {
    }

    override fun initViews() {
        with(binding) {
            // A grid with one column, so the list is a single vertical column.
            useGridLayoutManager(1, rvSuperLikes)
            rvSuperLikes.adapter = superLikeScoreAdapter
        }
    }

    override fun onDialogCreated(contentView: View, dialog: b_2) {
        super.onDialogCreated(contentView, dialog)
        // Starts the load after the dialog exists, and results arrive through the observer set in
        // initObservers.
        accountViewModel.loadSuperLikeScores()
    }

    override fun initViewModels() {
        accountViewModel = baseActivity!!.getViewModel<SocialAccountViewModel>()

        // Must exist before initViews attaches it to the list.
        superLikeScoreAdapter = SuperLikeScoreAdapter(this)
    }

    override fun initObservers() {
        // The activity is the lifecycle owner, so this observer stays registered until the
        // activity is destroyed. Each call adds another one.
        accountViewModel.superLikeScoreResult.observe(baseActivity!!, SuperLikeObserverAdapter(SuperLikeStateHandler(this)))
    }

    override fun loadContent() {
    }

    override fun onDismiss() {
    }

    override fun onUserAvatarBound(view: ImageView, userInfo: UserSimpleInfo) {
        Navigator.openUserProfile(baseActivity!!, userInfo.userId, false, view)
    }

}
