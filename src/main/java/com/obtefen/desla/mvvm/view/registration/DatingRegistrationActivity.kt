/*
 * Runs a five-step dating registration inside one activity. All step fragments are created
 * together and added to one container. After that, steps are switched only by showing and hiding
 * them as the registration step LiveData changes. A second view model's signup result drives a
 * loading dialog: it stays up while loading, shows an error toast on failure, and on success opens
 * home and then calls handleBack. onPostBind must run before setupToolbar, bindViewModel or
 * onAfterLayout, because those read the lateinit fields it assigns.
 */
package com.obtefen.desla.mvvm.view.registration

import androidx.core.content.ContextCompat
import app.base3.BaseDeslaActivity
import app.base3.BaseDeslaDialog
import com.obtefen.desla.databinding.ActivityDatingRegistrationBinding
import app.dating.birthdate.BirthDateFragment
import app.dating.birthdate.DatingRegistrationNameFragment
import app.dating.birthdate.DatingRegistrationPhotoFragment
import app.dating.birthdate.DatingSelfTagsFragment
import app.dating.birthdate.GenderFragment
import app.extension.setSystemBarStyle
import app.extension.showToast
import launcher.AppLauncher
import app.loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel

class DatingRegistrationActivity : BaseDeslaActivity<ActivityDatingRegistrationBinding>() {
    /**
     * Both view models come from Koin through the lazy viewModel delegate, so each is created on
     * first access.
     */
    val registrationViewModel by viewModel<ActivityViewModel>()
    val secondaryViewModel by viewModel<DatingAccountViewModel>()

    private lateinit var nameItemFragment: DatingRegistrationNameFragment
    private lateinit var birthDateItemFragment: BirthDateFragment
    private lateinit var genderItemFragment: GenderFragment
    private lateinit var selfTagsItemFragment: DatingSelfTagsFragment
    private lateinit var photoItemFragment: DatingRegistrationPhotoFragment
    private lateinit var loadingDialog: LoadingDialog

    override fun onPostBind() {
        nameItemFragment = DatingRegistrationNameFragment()
        birthDateItemFragment = BirthDateFragment()
        genderItemFragment = GenderFragment()
        selfTagsItemFragment = DatingSelfTagsFragment()
        photoItemFragment = DatingRegistrationPhotoFragment()
        // The loading dialog is shown as soon as binding finishes. In this code only a Failure or
        // Success from signupLive dismisses it.
        loadingDialog = LoadingDialog().apply {
            show(supportFragmentManager)
        }
    }

    override fun setupToolbar() {
        // Only the name step receives a back callback; the other steps get none here.
        nameItemFragment.onBackClick = { handleBack() }
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightNavigationBars = true
        )
    }

    override fun bindViewModel() {
        // All step fragments are added up front; only the name step starts visible.
        supportFragmentManager.beginTransaction().apply {
            // Each tag is the fragment's hashCode as text. The synchronous commit adds all five
            // fragments before the step observer first calls showFragment.
            add(binding.fragmentContainerView.id, nameItemFragment, "${nameItemFragment.hashCode()}")
            add(binding.fragmentContainerView.id, birthDateItemFragment, "${birthDateItemFragment.hashCode()}").hide(birthDateItemFragment)
            add(binding.fragmentContainerView.id, genderItemFragment, "${genderItemFragment.hashCode()}").hide(genderItemFragment)
            add(binding.fragmentContainerView.id, selfTagsItemFragment, "${selfTagsItemFragment.hashCode()}").hide(selfTagsItemFragment)
            add(binding.fragmentContainerView.id, photoItemFragment, "${photoItemFragment.hashCode()}").hide(photoItemFragment)
        }.commitNowAllowingStateLoss()
    }

    override fun onAfterLayout() {
        registrationViewModel.registrationStep.observe(this) {
            when(it) {
                // A null step falls back to Name, so the first step also shows when no step value
                // is present.
                null, ActivityViewModel.RegistrationStep.Name -> showFragment(nameItemFragment)
                ActivityViewModel.RegistrationStep.BirthDate -> showFragment(birthDateItemFragment)
                ActivityViewModel.RegistrationStep.Gender -> showFragment(genderItemFragment)
                ActivityViewModel.RegistrationStep.SelfTags -> showFragment(selfTagsItemFragment)
                ActivityViewModel.RegistrationStep.Photo -> showFragment(photoItemFragment)
            }
        }

        secondaryViewModel.signupLive.observe(this) {
            when(it) {
                is Result.Failure -> {
                    loadingDialog.dismiss()
                    showToast(message = it.message)
                }
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success -> {
                    loadingDialog.dismiss()
                    // Home is launched before handleBack runs.
                    AppLauncher.openHome(this)
                    handleBack()
                }
            }
        }
    }

    // Shows the fragment of the given step and hides all the others.
    private fun showFragment(fragment: BaseDeslaDialog<*>) {
        // Each of the five when blocks checks the argument's type on its own, so exactly one
        // matching step is shown. For example, a GenderFragment shows gender and hides name, birth
        // date, self tags and photo. An argument matching none of the five types hides all of
        // them. The commit runs immediately, even after state is saved.
        supportFragmentManager.beginTransaction().apply {
            when(fragment) {
                is DatingRegistrationNameFragment -> show(nameItemFragment)
                else -> hide(nameItemFragment)
            }
            when(fragment) {
                is BirthDateFragment -> show(birthDateItemFragment)
                else -> hide(birthDateItemFragment)
            }
            when(fragment) {
                is GenderFragment -> show(genderItemFragment)
                else -> hide(genderItemFragment)
            }
            when(fragment) {
                is DatingSelfTagsFragment -> show(selfTagsItemFragment)
                else -> hide(selfTagsItemFragment)
            }
            when(fragment) {
                is DatingRegistrationPhotoFragment -> show(photoItemFragment)
                else -> hide(photoItemFragment)
            }
        }.commitNowAllowingStateLoss()
    }
}
