/*
 * Runs a two-step verification, email entry then code entry, by swapping two fragments in one
 * container according to SettingsViewModel.verifyStep. bindViewModel adds both fragments with the
 * code one hidden and sets the step to VerifyEmail. The observer registered in onAfterLayout then
 * turns each step change into a switchFragment call, or finishes the activity on Done. Going back
 * moves from the code step to the email step instead of closing, and the code fragment's onDone
 * closes the activity directly.
 */
package com.obtefen.desla.mvvm.view.verify

import androidx.core.content.ContextCompat
import androidx.fragment.app.commitNow
import app.base3.BaseDeslaActivity
import app.ui.ViewBindingFragment
import com.obtefen.desla.databinding.ActivityVerifyCharacterBinding
import com.obtefen.gale.R
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import app.loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.verify.VerifyCodeFragment
import app.verify.VerifyEmailFragment
import app.dating.viewmodel.DatingViewModel
import app.dating.viewmodel.SettingsViewModel

class DatingVerifyCharacterActivity : BaseDeslaActivity<ActivityVerifyCharacterBinding>() {

    private lateinit var verifyEmailFragment: VerifyEmailFragment
    private lateinit var verifyCodeFragment: VerifyCodeFragment
    private val viewModel by viewModel<SettingsViewModel>()
    private val datingChatViewModel by viewModel<DatingViewModel>()

    lateinit var loadingDialog: LoadingDialog

    /**
     * For VerifyCode it only sets the step back to VerifyEmail and returns false, leaving the
     * observer to swap the fragment; VerifyEmail and Done finish the activity and return true, and
     * an unset step returns false without acting.
     */
    override fun handleBack(): Boolean {
        when (viewModel.verifyStep.value) {
            SettingsViewModel.VerifyStep.VerifyEmail -> finishWithBottomSlide()
            SettingsViewModel.VerifyStep.VerifyCode -> {
                viewModel.verifyStep.value = SettingsViewModel.VerifyStep.VerifyEmail
                return false
            }
            SettingsViewModel.VerifyStep.Done -> finishWithBottomSlide()
            null -> return false
        }
        return true
    }

    override fun onPostBind() {
        verifyEmailFragment = VerifyEmailFragment()
        verifyCodeFragment = VerifyCodeFragment()

        loadingDialog = LoadingDialog().apply {
            show(supportFragmentManager)
        }

    }

    override fun setupToolbar() {
        // The email fragment's back action goes through handleBack, so it follows the same step
        // rules as the activity's own back handling.
        verifyEmailFragment.onBackClickListener = {
            handleBack()
        }
        verifyCodeFragment.onDone = {
            finishWithBottomSlide()
        }
    }

    override fun prepareData() {
        setSystemBarStyle(statusBarColor = ContextCompat.getColor(getApplication(), android.R.color.white), lightStatusBars = true, navigationBarColor = ContextCompat.getColor(getApplication(), android.R.color.white), lightNavigationBars = true,)
    }
    override fun bindViewModel() {

        // commitNow applies the adds synchronously, so both fragments exist before the step is set
        // below; allowStateLoss keeps the commit from throwing if the activity state was already
        // saved. Each tag is the fragment's hashCode as text.
        supportFragmentManager.commitNow(allowStateLoss = true) {
            add(binding.fragmentContainerView.id,verifyEmailFragment, verifyEmailFragment.hashCode().toString())
            add(binding.fragmentContainerView.id,verifyCodeFragment, verifyCodeFragment.hashCode().toString())
            hide(verifyCodeFragment)
        }
        viewModel.verifyStep.value = SettingsViewModel.VerifyStep.VerifyEmail
    }

    override fun onAfterLayout() {
        // A null step returns from the lambda only, leaving the shown fragment unchanged.
        viewModel.verifyStep.observe(this) {
            when(it){
                SettingsViewModel.VerifyStep.VerifyEmail -> {
                    switchFragment(verifyEmailFragment)
                }
                SettingsViewModel.VerifyStep.VerifyCode -> {
                    switchFragment(verifyCodeFragment)
                }
                SettingsViewModel.VerifyStep.Done -> {
                    finishWithBottomSlide()
                }
                null -> return@observe
            }
        }
    }


    companion object {
        // Shows the given step's fragment and hides the other one
        fun DatingVerifyCharacterActivity.switchFragment(
            fragment: ViewBindingFragment<*>
        ){
            supportFragmentManager.commitNow(allowStateLoss = true) {
                setCustomAnimations(
                    R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out,
                )
                // Visibility is chosen by the argument's type: passing verifyCodeFragment shows it
                // and hides the email fragment, while a fragment of any other type hides both.
                verifyEmailFragment.let {
                    if(fragment is VerifyEmailFragment) show(it) else hide(it)
                }
                verifyCodeFragment.let {
                    if(fragment is VerifyCodeFragment) show(it) else hide(it)
                }
            }
        }
    }

}
