/*
 * Shows the outcome of a registration review, driven by the user info result in an activity-scoped
 * view model. A passed review sends the user to the home tab and calls onPassedCallback. The
 * in-review, rejected and passed-with-expired states each reveal their own container instead.
 * Clicks go to callbacks the host supplies, to a constant contact URL, or to one of two WebView
 * dialogs that initData builds and the link listeners read.
 */
package app.registration.review

import androidx.core.view.isVisible
import app.dialog2.WebViewDialog
import app.enums.ReviewStatus
import app.extension.linkify
import app.extension.showToast
import app.social.account.SocialAccountViewModel
import vo.KoinServiceDialog
import ui.datepicker.DateTimeUtils
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.databinding.FragmentRegistrationReviewStatusBinding
import com.obtefen.gale.R
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import repository.Result
import app.extension.throttleClick

class ReviewStatusFragment : KoinServiceDialog<FragmentRegistrationReviewStatusBinding>() {

    /**
     * Scoped to the host activity, so this instance and its myInfoResult are shared with other
     * screens of that activity.
     */
    val viewModel by activityViewModel<SocialAccountViewModel>()
    val socialConstants: SocialConstants by inject()

    /**
     * Left null unless the host assigns it, and a null callback makes the matching click do
     * nothing.
     */
    var onEditMyProfileClick: (() -> Unit)? = null
    var onModifyApplicationClick: (() -> Unit)? = null
    var onPassedCallback: (() -> Unit)? = null

    /**
     * The link listeners read these when clicked, so initData must have run before a link is
     * tapped, or the access throws.
     */
    lateinit var termOfUseDialog: WebViewDialog
    lateinit var privacyPolicyDialog: WebViewDialog

    override fun initListeners() {
        binding.tvEditMyProfile.throttleClick { onEditMyProfileClick?.invoke() }

        binding.tvModifyApplication.throttleClick { onModifyApplicationClick?.invoke() }
        // The rejected "apply again" action reuses the modify-application callback.
        binding.tvRejectedApplyAgain.throttleClick { onModifyApplicationClick?.invoke() }

        // The !! assumes the fragment is still attached to its base activity when clicked.
        binding.tvInReviewContactUs.throttleClick { Navigator.openConstantUrl(getBaseActivity()!!) }
        binding.tvRejectedContactUs.throttleClick { Navigator.openConstantUrl(getBaseActivity()!!) }
        binding.tvExpiredContactUs.throttleClick { Navigator.openConstantUrl(getBaseActivity()!!) }

        // The in-review and rejected layouts get separate listener instances, but both pairs open
        // the same two dialogs.
        binding.tvInReviewTermOfUseAndPrivacyPolicy.linkify(
            color = getBaseActivity()!!.getColor(R.color.colorGray2),
            Pair(getString(R.string.registration_term_of_use_title), TermOfUseClickListener(this)),
            Pair(getString(R.string.registration_privacy_policy_title), PrivacyPolicyClickListener(this))
        )
        binding.tvRejectedTermOfUseAndPrivacyPolicy.linkify(
            color = getBaseActivity()!!.getColor(R.color.colorGray2),
            Pair(getString(R.string.registration_term_of_use_title), RejectedTermOfUseClickListener(this)),
            Pair(getString(R.string.registration_privacy_policy_title), RejectedPrivacyPolicyClickListener(this))
        )

        binding.ivExpiredCancel.throttleClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun initViews() {
        binding.tvRejectedVisitAsStudent.isVisible = false
        binding.tvInReviewVisitAsStudent.isVisible = false
    }

    // Prepares the dialogs opened by the term of use and privacy policy links
    override fun initData() {
        // Passes the child fragment manager, which ties the dialog to this fragment.
        WebViewDialog().apply {
            setFragmentManager(this@ReviewStatusFragment.childFragmentManager)
            setUrlAndTitle(
                socialConstants.termsOfUseUrl(),
                this@ReviewStatusFragment.getString(R.string.registration_term_of_use_title)
            )
        }.also {
            termOfUseDialog = it
        }
        WebViewDialog().apply {
            setFragmentManager(this@ReviewStatusFragment.childFragmentManager)
            setUrlAndTitle(
                socialConstants.privacyPolicyUrl(),
                this@ReviewStatusFragment.getString(R.string.registration_privacy_policy_title)
            )
        }.also {
            privacyPolicyDialog = it
        }
    }

    override fun initObservers() {
        viewModel.myInfoResult.observe(viewLifecycleOwner) {
            // A null value is skipped without touching the views.
            it ?: return@observe
            when (it) {
                is Result.Loading -> {}
                is Result.Success -> {
                    val data = it.data.data
                    // A passed status leaves the views unchanged, and navigation happens before
                    // the host callback.
                    if (data.reviewStatus == ReviewStatus.Passed) {
                        Navigator.openHomeHotTab(getBaseActivity()!!)
                        onPassedCallback?.invoke()
                    } else {
                        // Epoch seconds are formatted as year/month/day hour:minute. A null date
                        // leaves accessExpiredDate null, which clears the expiration text.
                        val accessExpiredDate = data.accessExpiredAt?.let {
                            DateTimeUtils.formatEpochSeconds(it, "yyyy/MM/dd HH:mm")
                        }
                        val status = data.reviewStatus
                        // At most one container becomes visible, and a status outside these three
                        // hides all of them.
                        binding.clInReview.isVisible = status == ReviewStatus.InReview
                        binding.clRejected.isVisible = status == ReviewStatus.Rejected
                        binding.flPassWithExpired.isVisible = status == ReviewStatus.PassedWithExpired
                        binding.tvExpirationDate.text = accessExpiredDate
                    }
                }
                is Result.Failure -> {
                    // Unlike the click handlers, a missing activity here just skips the toast.
                    getBaseActivity()?.showToast(it.message)
                }
            }
        }
    }

    override fun initArguments() {}

    companion object {

    }
}
