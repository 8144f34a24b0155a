/*
 * Runs a sign-in and registration flow inside one container by stacking three fragments and
 * showing only one at a time. Which one is shown depends on a screen value in a settings view
 * model, which every step reads or writes. onPostBind creates the fragments, setupToolbar wires
 * their callbacks to change the screen value or close the activity, and bindViewModel adds all
 * three hidden and picks the starting screen. An observer in onAfterLayout then shows the matching
 * fragment, and handleBack reads the same value.
 */
package com.alsaria.social.mvvm.view.login

import app.social.account.SocialAccountViewModel
import android.graphics.Color
import auth.FacebookAuthViewModel
import vo.KoinServiceActivity
import vo.KoinServiceDialog
import chat.ChatViewModel
import com.alsaria.social.databinding.ActivitySocialLoginBinding
import com.obtefen.gale.R
import app.extension.finishWithBottomSlide
import app.extension.finishWithRightSlide
import app.extension.makeEdgeToEdge
import app.extension.setSystemBarStyle
import app.legal.SocialLoginFragment
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.RegistrationInfoFragment
import app.registration.review.ReviewStatusFragment
import settings.SettingsViewModel

class LoginActivity: KoinServiceActivity<ActivitySocialLoginBinding>() {
    /**
     * These fragments are lateinit, so any hook that touches them before onPostBind assigns them
     * throws; the private setter keeps outside code read-only.
     */
    lateinit var loginFragment: SocialLoginFragment
        private set
    lateinit var registrationInfoFragment: RegistrationInfoFragment
        private set
    lateinit var registrationReviewStatusFragment: ReviewStatusFragment
        private set

    private val facebookAuthViewModel: FacebookAuthViewModel by viewModel()
    private val viewModel: SocialAccountViewModel by viewModel()
    private val loginStateViewModel: SettingsViewModel by viewModel()
    private val registrationViewModel: ChatViewModel by viewModel()

    /**
     * The argument's type, not its identity, selects which stored fragment becomes visible; the
     * other two are hidden in the same transaction. For example, passing a
     * RegistrationInfoFragment shows registrationInfoFragment and hides the login and review
     * fragments. The custom animations apply only to enter and exit, not to pop.
     */
    private fun showFragment(dialog: KoinServiceDialog<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, 0, 0)
        if (dialog is SocialLoginFragment) {
            transaction.show(loginFragment)
        } else {
            transaction.hide(loginFragment)
        }
        if (dialog is RegistrationInfoFragment) {
            transaction.show(registrationInfoFragment)
        } else {
            transaction.hide(registrationInfoFragment)
        }
        if (dialog is ReviewStatusFragment) {
            transaction.show(registrationReviewStatusFragment)
        } else {
            transaction.hide(registrationReviewStatusFragment)
        }
        transaction.commit()
        transaction.setReorderingAllowed(true)
    }

    /**
     * The return value is false when there is no screen value, or when the registration fragment's
     * handleBackPress returns true; in both cases the activity stays open. Every other screen
     * finishes with a bottom slide and returns true.
     */
    override fun handleBack(): Boolean {
        var result = true

        when(loginStateViewModel.screen.value ?: return false) {
            SettingsViewModel.Screen.Login -> finishWithBottomSlide()
            SettingsViewModel.Screen.RegisterInfo -> {
                if (registrationInfoFragment.handleBackPress()) {
                    result = false
                } else {
                    finishWithBottomSlide()
                }
            }
            SettingsViewModel.Screen.RegistrationReviewStatus -> finishWithBottomSlide()
        }

        return result
    }

    override fun onPostBind() {
        loginFragment = SocialLoginFragment()
        registrationInfoFragment = RegistrationInfoFragment()
        registrationReviewStatusFragment = ReviewStatusFragment()
    }

    override fun setupToolbar() {
        // None of these callbacks switches fragments directly. Each one sets the screen value, and
        // the observer in onAfterLayout does the switching, or the callback finishes the activity
        // outright.
        loginFragment.onReviewPendingCallback = {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.RegistrationReviewStatus
        }

        loginFragment.onSkipCallback = {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.RegisterInfo
        }

        loginFragment.onLoginSucceededCallback = {
            finishWithRightSlide()
        }

        registrationInfoFragment?.onCompleted = {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.RegistrationReviewStatus
        }

        registrationInfoFragment?.onApproved = {
            finishWithRightSlide()
        }

        registrationReviewStatusFragment.onEditMyProfileClick = {
            Navigator.openEditProfile(this)
        }

        // The step is set back to NationalID, which keeps the view model's registration step in
        // line with the RegisterInfo screen shown again.
        registrationReviewStatusFragment.onModifyApplicationClick = {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.RegisterInfo
            registrationViewModel.currentStep.value = ChatViewModel.RegistrationStep.NationalID
        }

        registrationReviewStatusFragment.onPassedCallback = {
            finishWithRightSlide()
        }
    }

    override fun initViews() {
        // The value is false when the extra is absent.
        loginStateViewModel.forcedLogin = intent.getBooleanExtra("forced_login", false)
    }

    override fun bindViewModel() {
        // All three fragments are added hidden in one transaction, tagged by their hash codes, so
        // later switches only change visibility and never re-create or replace a fragment.
        supportFragmentManager.beginTransaction().let {
            it.add(binding.fragmentContainerView.id, registrationReviewStatusFragment, registrationReviewStatusFragment.hashCode().toString())
            it.hide(registrationReviewStatusFragment)

            it.add(binding.fragmentContainerView.id, registrationInfoFragment, registrationInfoFragment.hashCode().toString())
            it.hide(registrationInfoFragment)

            it.add(binding.fragmentContainerView.id, loginFragment, loginFragment.hashCode().toString())
            it.hide(loginFragment)

            it.commit()
            it.setReorderingAllowed(true)
        }

        // A forced login always starts on Login. Without it, a null userDetailInfo starts on
        // Login, while stored user info goes straight to the review status screen.
        if (loginStateViewModel.forcedLogin) {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.Login
        } else if (userRepository.userDetailInfo == null) {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.Login
        } else {
            loginStateViewModel.screen.value = SettingsViewModel.Screen.RegistrationReviewStatus
        }
    }

    override fun onAfterLayout() {
        // Null values are ignored. The review screen asks for fresh info each time it is shown and
        // switches the system bars to a fixed colour, while the other two screens restore
        // edge-to-edge drawing.
        loginStateViewModel.screen.observe(this) {
            when (it ?: return@observe) {
                SettingsViewModel.Screen.Login -> {
                    showFragment(loginFragment)
                    makeEdgeToEdge()
                }
                SettingsViewModel.Screen.RegisterInfo -> {
                    showFragment(registrationInfoFragment)
                    makeEdgeToEdge()
                }
                SettingsViewModel.Screen.RegistrationReviewStatus -> {
                    showFragment(registrationReviewStatusFragment)
                    registrationReviewStatusFragment.viewModel.getMyInfo()
                    setSystemBarStyle(getColor(R.color.colorObvious1), true, Color.WHITE, true)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
