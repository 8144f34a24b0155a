/*
 * Shows the registration review status screen as a dialog, driven by the review status result in
 * the activity-scoped SocialAccountViewModel. The observer picks which panel is visible: in
 * review, rejected or passed-with-expired. A passed status skips the panels and goes straight to
 * the home hot tab through finishReview. Click handlers pass edit and modify actions to the
 * callbacks the caller sets, open the contact page, or finish the review so the user can browse as
 * a student. The terms and privacy dialogs are built in initViews with this fragment's child
 * fragment manager.
 */
package registration.review

import app.social.account.SocialAccountViewModel
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.databinding.FragmentRegistrationReviewStatusBinding
import com.obtefen.gale.R
import app.dialog2.WebViewDialog
import app.enums.ReviewStatus
import app.extension.throttleClick
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import app.privacy.PrivacyPolicyClickListener as PrivacyPolicyDialogClickListener
import repository.Result
import app.extension.linkify
import vo.KoinServiceDialog

/**
 * 審核狀態的畫面。
 *
 * <br>按下 [FragmentRegistrationReviewStatusBinding.tvEditMyProfile] 會回應 [onEditProfile]，
 * 按下 [FragmentRegistrationReviewStatusBinding.tvModifyApplication]、
 * [FragmentRegistrationReviewStatusBinding.tvRejectedApplyAgain] 會回應 [onModifyApplication]。
 */
class ReviewStatusFragment : KoinServiceDialog<FragmentRegistrationReviewStatusBinding>() {

    /**
     * 審核通過，或使用者選擇以學生身分瀏覽時需要回應的動作。
     */
    var onCompleted: (() -> Unit)? = null

    /**
     * 當使用者編輯個人資料時會被呼叫。
     *
     * <br>當按下 [FragmentRegistrationReviewStatusBinding.tvEditMyProfile] 會被觸發。
     */
    var onEditProfile: (() -> Unit)? = null

    /**
     * 當使用者要重新送出申請時需要執行的動作。
     */
    var onModifyApplication: (() -> Unit)? = null

    /**
     * These are public and nullable, and both stay null until initViews builds them.
     */
    var termsFragment: WebViewDialog? = null
    var privacyFragment: WebViewDialog? = null

    /**
     * The view model is scoped to the hosting activity, so this screen observes the same status
     * result as the activity's other screens.
     */
    private val viewModel: SocialAccountViewModel by activityViewModel()

    private val socialConstants: SocialConstants by inject()

    override fun initData() {
        // The in-review panel is shown from the start, so it stays up while the result is Loading
        // or after a Failure, because those cases leave the views as they are.
        binding.tvExpirationDate.visibility = View.GONE
        binding.clInReview.isVisible = true
    }

    override fun initObservers() {
        viewModel.characterReviewStatusResult.observe(viewLifecycleOwner) { result ->
            // 只有成功取得審核狀態時才更新畫面
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val reviewStatusData = result.data
                    val reviewStatus = reviewStatusData.reviewStatus

                    val isPassed = reviewStatus == ReviewStatus.Passed
                    // A passed status leaves the panels untouched and returns at once, because the
                    // screen is left for the home tab.
                    if (isPassed) {
                        finishReview()
                        return@observe
                    }

                    // Each status other than Passed matches exactly one panel. For example,
                    // Rejected hides clInReview, shows clRejected and leaves flPassWithExpired
                    // gone.
                    val shouldShowInReview = reviewStatus == ReviewStatus.InReview
                    binding.clInReview.isVisible = shouldShowInReview

                    val shouldShowRejected = reviewStatus == ReviewStatus.Rejected
                    binding.clRejected.isVisible = shouldShowRejected

                    val shouldShowPassedWithExpired = reviewStatus == ReviewStatus.PassedWithExpired
                    binding.flPassWithExpired.isGone = !shouldShowPassedWithExpired
                }
                is Result.Failure -> Unit
            }
        }
    }

    override fun initViews() {
        termsFragment = WebViewDialog().apply {
            setFragmentManager(this@ReviewStatusFragment.childFragmentManager)
            // The URLs come from the injected constants, and the titles match the link text used
            // in initListeners.
            setUrlAndTitle(socialConstants.termsOfUseUrl(), this@ReviewStatusFragment.getString(R.string.registration_term_of_use_title))
        }
        privacyFragment = WebViewDialog().apply {
            setFragmentManager(this@ReviewStatusFragment.childFragmentManager)
            setUrlAndTitle(socialConstants.privacyPolicyUrl(), this@ReviewStatusFragment.getString(R.string.registration_privacy_policy_title))
        }
    }

    override fun initListeners() {
        throttleClick(this, binding.tvEditMyProfile) {
            onEditProfile?.invoke()
        }
        throttleClick(this, binding.tvModifyApplication) {
            onModifyApplication?.invoke()
        }
        throttleClick(this, binding.tvRejectedApplyAgain) {
            onModifyApplication?.invoke()
        }

        // All three contact buttons open the same page, and baseActivity!! throws if the fragment
        // has no activity.
        throttleClick(this, binding.tvInReviewContactUs) {
            Navigator.openConstantUrl(baseActivity!!)
        }
        throttleClick(this, binding.tvRejectedContactUs) {
            Navigator.openConstantUrl(baseActivity!!)
        }
        throttleClick(this, binding.tvExpiredContactUs) {
            Navigator.openConstantUrl(baseActivity!!)
        }

        throttleClick(this, binding.tvRejectedVisitAsStudent) {
            finishReview()
        }
        throttleClick(this, binding.tvInReviewVisitAsStudent) {
            finishReview()
        }

        // The in-review and rejected texts link the same two titles but use different listener
        // classes, and the rejected privacy link uses the aliased app.privacy listener.
        binding.tvInReviewTermOfUseAndPrivacyPolicy.linkify(
            baseActivity!!.getColor(R.color.colorGray2),
            Pair(getString(R.string.registration_term_of_use_title), TermOfUseClickListener(this)),
            Pair(getString(R.string.registration_privacy_policy_title), PrivacyPolicyClickListener(this))
        )
        binding.tvRejectedTermOfUseAndPrivacyPolicy.linkify(
            baseActivity!!.getColor(R.color.colorGray2),
            Pair(getString(R.string.registration_term_of_use_title), TermOfUseDialogClickListener(this)),
            Pair(getString(R.string.registration_privacy_policy_title), PrivacyPolicyDialogClickListener(this))
        )
        // Closing the expired panel goes through the activity's back dispatcher, so any registered
        // back callbacks handle it.
        throttleClick(this, binding.ivExpiredCancel) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initArguments() {}

    /**
     * Called on a Passed status and from both visit-as-student buttons. Navigation runs before
     * onCompleted, and a null onCompleted is skipped.
     */
    fun finishReview() {
        Navigator.openHomeHotTab(baseActivity!!)
        onCompleted?.invoke()
    }
}
