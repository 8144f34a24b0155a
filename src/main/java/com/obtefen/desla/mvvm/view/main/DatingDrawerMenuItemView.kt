/*
 * A drawer menu entry for MediTalk that opens the dating home when logged in and starts a login
 * otherwise, and shows a new-message badge. initDependencies fills the lateinit view models and
 * dialogs, so it must run before initListeners, observeData and getDatingBadges. Clicks start work
 * whose results come back through the LiveData watched in observeData.
 */
package com.obtefen.desla.mvvm.view.main

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import app.base3.BaseDeslaView
import com.obtefen.desla.databinding.ViewDatingDrawerMenuItemBinding
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity
import com.obtefen.gale.R
import app.dating2.CommonDialogFragment
import app.extension.showToast
import launcher.AppLauncher
import app.loading.LoadingDialog
import repository.Result
import app.extension.setClickThrottled
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.dating.viewmodel.DatingAccountViewModel
import app.dating.viewmodel.DatingViewModel

class DatingDrawerMenuItemView(context: Context?, attrs: AttributeSet?) : BaseDeslaView<ViewDatingDrawerMenuItemBinding>(context, attrs) {
    private lateinit var loadingDialog: LoadingDialog

    private lateinit var datingAccountViewModel: DatingAccountViewModel
    private lateinit var datingViewModel: DatingViewModel
    private lateinit var datingComingSoonDialog: CommonDialogFragment

    /**
     * The returned observer overrides only onResume, and that override does nothing.
     */
    override fun getLifeCycleObserver(): LifecycleObserver {
        return EmptyLifecycleObserver()
    }

    /**
     * A logged-out click only calls deslaLogin; where the user goes next is decided by the
     * profileLive observer.
     */
    override fun initListeners() = with(binding) {
        llMediTalk.setClickThrottled {
            if (datingAccountViewModel.authRepository.isDeslaLogin) {
                AppLauncher.openHome(baseActivity!!)
            } else {
                datingAccountViewModel.deslaLogin()
            }
        }
        llMediTalkComingSoon.setClickThrottled {
            datingComingSoonDialog.showDialog()
        }
    }

    override fun observeData() {
        // MediTalk related
        datingViewModel.badgesResult.observe(baseActivity!!) { badgesResult ->
            when (badgesResult) {
                is Result.Success -> {
                    // When hasMessages is true, the badge replaces the description and shows
                    // chatCount, e.g. a count of 3 fills the badge_new_messages string.
                    binding.tvMediTalkDescription.isVisible = !badgesResult.data.hasMessages
                    binding.llMediTalkBadge.isVisible = badgesResult.data.hasMessages
                    binding.tvMediTalkBadge.text = baseActivity!!.getString(R.string.badge_new_messages, badgesResult.data.chatCount)
                }
                is Result.Failure -> {
                    // On failure the badge is hidden and the description is shown again.
                    binding.tvMediTalkDescription.isVisible = true
                    binding.llMediTalkBadge.isVisible = false
                }
                else -> {}
            }
        }

        // Loading shows the loading dialog, and Success dismisses it and opens the home screen.
        datingAccountViewModel.profileLive.observe(baseActivity!!) { viewDataResult ->
            when (viewDataResult) {
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success -> {
                    loadingDialog.dismiss()
                    AppLauncher.openHome(baseActivity!!)
                }
                is Result.Failure -> {
                    loadingDialog.dismiss()
                    // Only a 404 code goes to registration; any other failure, including one with
                    // a null code, shows its message as a toast.
                    if (viewDataResult.code != null && viewDataResult.code == 404) {
                        val activity = baseActivity!!
                        with(AppLauncher) {
                            startActivityWithRightAnimation(activity, Intent(activity, DatingRegistrationActivity::class.java))
                        }
                    } else baseActivity!!.showToast(0, viewDataResult.message)
                }
            }
        }
    }

    override fun initDependencies() {
        // MediTalk related
        datingAccountViewModel = baseActivity!!.getViewModel()
        datingViewModel = baseActivity!!.getViewModel()
        // Both dialogs get the activity's support fragment manager before they are used.
        val loading = LoadingDialog()
        loading.setFragmentManager(baseActivity!!.supportFragmentManager)
        loadingDialog = loading
        val comingSoonDialog = CommonDialogFragment()
        comingSoonDialog.setFragmentManager(baseActivity!!.supportFragmentManager)
        // The coming-soon dialog has only an OK button. The same instance is kept so that taps on
        // llMediTalkComingSoon call showDialog on it.
        CommonDialogFragment.show(
            comingSoonDialog,
            baseActivity!!,
            title = R.string.dating_coming_soon_title,
            content = R.string.dating_coming_soon_content,
            positiveText = R.string.common_ok,
            negativeText = null
        )
        datingComingSoonDialog = comingSoonDialog
    }

    override fun initData() {}

    /**
     * With no local user info, the badge is reset to the description state and getBadges is never
     * called.
     */
    fun getDatingBadges() {
        if (datingAccountViewModel.authRepository.localDeslaUserInfo == null) {
            binding.llMediTalkBadge.isVisible = false
            binding.tvMediTalkDescription.isVisible = true
            return
        }

        datingViewModel.getBadges()
    }

    /**
     * The entry fills its parent's width, and its height wraps its content.
     */
    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
