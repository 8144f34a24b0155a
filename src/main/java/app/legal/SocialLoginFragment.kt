/*
 * Shows a sign-in screen with an auto-scrolling image banner, Facebook and Google login buttons,
 * and text linking to terms of use and privacy policy. A successful provider sign-in passes its
 * token to loginCoroutine along with the shared bannerViewModel. The outcome comes back through
 * loginResult to observeLoginResult, which shows or hides the loading dialog and sends the user
 * home, to the review-pending or skip callback, or to an error dialog. initArguments must run
 * before initViews and initListeners, because they read the lateinit adapter and dialogs it
 * creates.
 */
package app.legal

import app.social.account.SocialAccountViewModel
import app.adapter.LoginBannerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import auth.FacebookAuthViewModel
import auth.GoogleAuthViewModel
import vo.KoinServiceDialog
import com.facebook.login.LoginManager
import com.google.android.material.tabs.TabLayoutMediator
import com.torletia.core.auth.facebook.loginWithFacebook
import com.torletia.core.auth.google.loginWithGoogle
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.databinding.FragmentSocialLoginBinding
import com.obtefen.gale.R
import app.dialog2.SocialCommonDialog
import app.dialog2.WebViewDialog
import app.enums.ReviewStatus
import app.extension.autoScroll
import app.extension.getVersionName
import app.extension.linkify
import app.extension.moshi
import app.model.LoginPlatform
import app.social.account.loginCoroutine
import kotlinx.coroutines.Job
import app.loading.LoadingDialog
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.get
import repository.Result
import review.ReviewBridge
import app.extension.throttleClick

class SocialLoginFragment : KoinServiceDialog<FragmentSocialLoginBinding>() {
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Internal so other code in the module can reach these dialogs; both stay null until
     * initArguments creates them.
     */
    internal var termsFragment: WebViewDialog? = null
    internal var privacyFragment: WebViewDialog? = null
    /**
     * Kept so that a repeated initListeners can stop the previous scroll loop before it starts
     * another.
     */
    private var bannerJob: Job? = null
    private lateinit var bannerAdapter: LoginBannerAdapter
    private lateinit var bannerImages: List<Int>
    private lateinit var errorDialog: SocialCommonDialog

    /**
     * Both are resolved from Koin on first access, which is initArguments for socialConstants and
     * a review-version match for reviewBridge.
     */
    private val reviewBridge by lazy { this.get<ReviewBridge>() }
    private val socialConstants by lazy { this.get<SocialConstants>() }

    /**
     * All three view models are scoped to the host activity, so the tokens and platform written
     * here are shared with other fragments of that activity.
     */
    private val loginViewModel: FacebookAuthViewModel by activityViewModel()
    private val socialViewModel: GoogleAuthViewModel by activityViewModel()
    private val bannerViewModel: SocialAccountViewModel by activityViewModel()

    /**
     * The host sets these; each is invoked with ?. so an unset callback is silently skipped.
     */
    var onReviewPendingCallback: (() -> Unit)? = null
    var onSkipCallback: (() -> Unit)? = null
    var onLoginSucceededCallback: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)
        // Drop any previous Facebook session before a new login
        LoginManager.getInstance().logOut()
    }

    override fun initViews() {
        with(binding) {
            vp2Banner.adapter = bannerAdapter
            // Swiping is disabled, so pages change only through autoScroll.
            vp2Banner.isUserInputEnabled = false
            TabLayoutMediator(tlIndicator, vp2Banner, TabConfigStrategy()).attach()
        }
    }

    override fun initListeners() {
        with(binding) {
            // Cancels a scroll job that is still running, so calling this again never leaves two
            // loops driving the pager.
            bannerJob?.let { if (it.isActive) it.cancel() }
            // Launched in the view's lifecycle scope, so the loop ends when the view is destroyed.
            bannerJob = vp2Banner.autoScroll(viewLifecycleOwner.lifecycleScope, 5000L)
            // The loading dialog opens on start and closes only on error; after success it stays
            // open until observeLoginResult handles the result.
            llFacebookLogin.throttleClick {
                this@SocialLoginFragment.loginWithFacebook(
                    callbackManager = loginViewModel.loginConfig,
                    onStart = { loadingDialog.showDialog() },
                    onSuccess = { id, _ ->
                        // The sign-in's token goes to the app's own login; its result arrives in loginResult.
                        loginViewModel.accessToken = id
                        bannerViewModel.platform = LoginPlatform.Facebook
                        loginCoroutine(id, LoginPlatform.Facebook, bannerViewModel)
                    },
                    onError = { loadingDialog.dismissDialog() },
                )
            }
            // onStart is empty, so for Google the loading dialog first appears when loginResult
            // emits Loading.
            llGoogleLogin.throttleClick {
                this@SocialLoginFragment.loginWithGoogle(
                    clientId = socialConstants.googleClientId,
                    onSuccess = { idToken, _ ->
                        socialViewModel.idToken = idToken
                        bannerViewModel.platform = LoginPlatform.Google
                        loginCoroutine(idToken, LoginPlatform.Google, bannerViewModel)
                    },
                    onStart = { },
                    onError = { loadingDialog.dismissDialog() },
                )
            }
            val titleA = getString(R.string.registration_term_of_use_title)
            val titleB = getString(R.string.registration_privacy_policy_title)
            // Each title string is paired with its click listener; baseActivity!! throws if the
            // fragment is detached.
            tvTermOfUseAndPrivacyPolicy.linkify(
                color = baseActivity!!.getColor(R.color.colorPrimaryDark),
                Pair(titleA, TermsOfUseClickListener(this@SocialLoginFragment)),
                Pair(titleB, PrivacyPolicyClickListener(this@SocialLoginFragment)),
            )
        }
    }

    override fun initArguments() {
        // These three images set the number of banner pages and so the number of indicator tabs.
        bannerImages = listOf(
            R.mipmap.image_login_1,
            R.mipmap.image_login_2,
            R.mipmap.image_login_3,
        )
        bannerAdapter = LoginBannerAdapter(bannerImages)

        // The dialogs use childFragmentManager, so they belong to this fragment rather than to the
        // activity.
        loadingDialog = LoadingDialog().also { it.setFragmentManager(childFragmentManager) }
        errorDialog = SocialCommonDialog().also { it.setFragmentManager(childFragmentManager) }

        termsFragment = WebViewDialog().also {
            it.setFragmentManager(childFragmentManager)
            it.setUrlAndTitle(socialConstants.termsOfUseUrl(), getString(R.string.registration_term_of_use_title))
        }

        privacyFragment = WebViewDialog().also {
            it.setFragmentManager(childFragmentManager)
            it.setUrlAndTitle(socialConstants.privacyPolicyUrl(), getString(R.string.registration_privacy_policy_title))
        }
    }

    override fun initObservers() {
        bannerViewModel.loginResult.observe(
            viewLifecycleOwner,
            ::observeLoginResult,
        )
    }

    fun onViewDestroyed() {}

    /**
     * A null result or any other Result type does nothing.
     */
    private fun observeLoginResult(result: Result<LoginResBody>?) {
        when (result) {
            is Result.Failure -> {
                loadingDialog.dismissDialog()

                // A failure message is parsed as LoginResBody JSON. A plain-text message that
                // throws, or a null message, yields null and skips the review check.
                val reviewData = result.message?.let {
                    try {
                        moshi.adapter(LoginResBody::class.java).fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }

                val reviewAndroid = reviewData?.inReviewAndroid
                // If the server's inReviewAndroid equals the installed version name, for example
                // both "2.3.1", the review flow starts, and handling still goes on to the code
                // check below.
                if (reviewAndroid != null && reviewAndroid == baseActivity!!.getVersionName()) {
                    reviewBridge.beginReviewFlow()
                }

                // A 404 calls the skip callback with no dialog; any other code shows the server
                // message in the error dialog.
                if (result.code == 404) {
                    onSkipCallback?.invoke()
                } else {
                    // A null positive label leaves the dialog with only the dismiss button.
                    errorDialog.setupFromStrings(
                        title = "發生錯誤",
                        content = result.message,
                        positive = null,
                        negative = "確定",
                    )
                    errorDialog.showDialog()
                }
            }
            is Result.Loading -> {
                loadingDialog.showDialog()
            }

            is Result.Success -> {
                val body = result.data
                loadingDialog.dismissDialog()

                // A version match here goes straight to home, whatever reviewStatus says.
                val reviewAndroid = body.inReviewAndroid
                if (reviewAndroid != null && reviewAndroid == baseActivity!!.getVersionName()) {
                    onLoginSucceeded()
                    return
                }

                when (body.data.reviewStatus) {
                    ReviewStatus.InReview -> {
                        onReviewPendingCallback?.invoke()
                    }

                    ReviewStatus.PassedWithExpired -> {
                        // accessExpiredAt is compared in seconds, and null becomes 0, which always
                        // counts as expired. With expired 1_700_000_100 and now 1_700_000_000 the
                        // user logs in; if they are equal, the review-pending callback is called.
                        val expired = body.data.accessExpiredAt ?: 0L
                        if (expired > System.currentTimeMillis() / 1000L) {
                            onLoginSucceeded()
                        } else {
                            onReviewPendingCallback?.invoke()
                        }
                    }

                    // Rejected takes the same route as InReview.
                    ReviewStatus.Rejected -> {
                        onReviewPendingCallback?.invoke()
                    }

                    ReviewStatus.Passed -> {
                        onLoginSucceeded()
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Opens the home tab before notifying the host; baseActivity!! throws if the fragment is
     * detached.
     */
    private fun onLoginSucceeded() {
        Navigator.openHomeHotTab(baseActivity!!)
        onLoginSucceededCallback?.invoke()
    }

    companion object {
        const val defaultIndex = 0
    }
}
