/*
 * Runs a step-by-step career-info update in a CareerFragment, then records a routine update. The
 * starting section comes from the INTENT_SECTION extra. careerViewModel's state sets the toolbar
 * title for each app and section. Its UpdateUserInfoSuccess event decides whether to move to
 * another section, submit, or go back. Submitting goes through routineViewModel, whose
 * routineUpdateTimeResult drives a loading dialog, a success dialog or a toast, while canFinish
 * holds off leaving by back until that result has arrived.
 */
package com.alsaria.social.mvvm.view.profile

import app.social.account.SocialAccountViewModel
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import vo.KoinServiceActivity
import app.calrabex.CalraBexAction
import cp.SocialCalraBexViewModel
import com.alsaria.social.compose.ui.classic.career.CareerFragment
import com.alsaria.social.databinding.ActivityRoutineUpdateInfoBinding
import com.obtefen.gale.R
import config.AppContext
import app.dialog2.RoutineUpdateSuccessDialog
import app.extension.showToast
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import apen.PositionEntries as PositionType
import repository.Result

class RoutineUpdateInfoActivity : KoinServiceActivity<ActivityRoutineUpdateInfoBinding>() {

    /**
     * Section to start from; initViews fills it from the intent and prepareData reads it.
     */
    private var section: SocialCalraBexViewModel.Section? = null

    private lateinit var calraBexFragment: CareerFragment

    private val careerViewModel by viewModel<SocialCalraBexViewModel>()
    private val routineViewModel by viewModel<SocialAccountViewModel>()

    private lateinit var routineUpdateInfoSuccessDialog: RoutineUpdateSuccessDialog

    /**
     * Stays false until routineUpdateTimeResult reports Success or Failure; handleBack checks it.
     */
    private var canFinish = false

    /**
     * Back only reaches super.handleBack once canFinish is true; before that, false is returned
     * and nothing else happens.
     */
    override fun handleBack(): Boolean {
        return if (canFinish) {
            super.handleBack()
            true
        } else {
            false
        }
    }

    private lateinit var loadingDialog: LoadingDialog

    companion object {
        const val INTENT_SECTION = "intent_section"
    }

    override fun prepareData() {
        // Needs section already set from the intent; when it is null, handleBack runs and the
        // method returns before the fragment and dialogs are created, leaving those lateinit
        // fields unset.
        section = section ?: run {
            handleBack()
            return
        }
        // section is a mutable property, so it is not smart-cast; the null case has already
        // returned above.
        calraBexFragment = CareerFragment.Factory.newInstance(section!!, false)
        routineUpdateInfoSuccessDialog = RoutineUpdateSuccessDialog()
        // Both dialogs get the activity's fragment manager here; the result observer in
        // bindViewModel shows and dismisses them later.
        routineUpdateInfoSuccessDialog.setFragmentManager(supportFragmentManager)
        loadingDialog = LoadingDialog()
        loadingDialog.setFragmentManager(supportFragmentManager)
    }

    override fun setupToolbar() {
        // Confirming the success dialog leaves through handleBack; it is only shown after Success
        // has set canFinish, so this back goes through.
        routineUpdateInfoSuccessDialog.onPositive = {
            handleBack()
        }
    }

    override fun initViews() {
        section = IntentCompat.getParcelableExtra(
            intent, INTENT_SECTION, SocialCalraBexViewModel.Section::class.java
        )
    }

    override fun onAfterLayout() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, calraBexFragment, calraBexFragment.hashCode().toString())
            commit()
            addToBackStack(null)
        }
    }

    override fun bindViewModel() {
        lifecycleScope.launch {
            careerViewModel.state.collect { state ->
                state?.let { screenState ->
                    val tvTitle = when (getApp()) {
                        AppContext.Apen -> when (screenState.section) {
                            is SocialCalraBexViewModel.Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_apen_alma_mater)
                            is SocialCalraBexViewModel.Section.DepartmentSection ->
                                getString(R.string.career_info_title_apen_department)
                            is SocialCalraBexViewModel.Section.FacilitySection ->
                                getString(R.string.career_info_title_apen_facility)
                            is SocialCalraBexViewModel.Section.SpecialtySection ->
                                getString(R.string.career_info_title_apen_speciality_and_clinic)
                            is SocialCalraBexViewModel.Section.PositionSection ->
                                getString(R.string.career_info_title_apen_position)
                        }

                        // Nstation has titles only for alma mater, department and facility;
                        // specialty or position gives an empty title.
                        AppContext.Nstation -> when (screenState.section) {
                            is SocialCalraBexViewModel.Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_nurse_alma_mater)
                            is SocialCalraBexViewModel.Section.DepartmentSection ->
                                getString(R.string.career_info_title_nurse_department)
                            is SocialCalraBexViewModel.Section.FacilitySection ->
                                getString(R.string.career_info_title_nurse_facility)

                            else -> ""
                        }

                        // Among facility sections, Phar matches only PharFacilitySection, so for
                        // example ApenFacilitySection or DepartmentSection gives an empty title
                        // here.
                        AppContext.Phar -> when (screenState.section) {
                            is SocialCalraBexViewModel.Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_phar_alma_mater)
                            is SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection ->
                                getString(R.string.career_info_title_phar_facility)
                            is SocialCalraBexViewModel.Section.PositionSection ->
                                getString(R.string.career_info_title_phar_position)

                            else -> ""
                        }
                    }
                    binding.tvTitle.text = tvTitle
                }
            }
        }

        lifecycleScope.launch {
            careerViewModel.eventsFlow.collect { action ->
                when (action) {
                    is CalraBexAction.UpdateUserInfoSuccess -> {
                        when (getApp()) {
                            // APEN goes on to the next section before submitting the routine update
                            AppContext.Apen -> {
                                // For Apen the chain is Position, then ApenFacility, then
                                // Department, then Specialty, then submit, with a PGY user
                                // submitted straight after the facility section; any other
                                // section, such as alma mater, goes to handleBack.
                                when (careerViewModel.getCurrentState()?.section) {
                                    is SocialCalraBexViewModel.Section.PositionSection -> {
                                        careerViewModel.setEvent(
                                            CalraBexAction.NavigateToSection(
                                                SocialCalraBexViewModel.Section.FacilitySection.ApenFacilitySection
                                            )
                                        )
                                    }

                                    is SocialCalraBexViewModel.Section.FacilitySection -> {
                                        // The refresh call comes before userDetailInfo is read; a
                                        // null detail or any position other than PGY moves on to
                                        // the department section.
                                        userRepository.refreshUserDetailInfo()
                                        if (userRepository.userDetailInfo?.position == PositionType.PGY.value) {
                                            submitRoutineUpdate()
                                        } else {
                                            careerViewModel.setEvent(
                                                CalraBexAction.NavigateToSection(
                                                    SocialCalraBexViewModel.Section.DepartmentSection
                                                )
                                            )
                                        }
                                    }

                                    is SocialCalraBexViewModel.Section.DepartmentSection -> {
                                        careerViewModel.setEvent(
                                            CalraBexAction.NavigateToSection(
                                                SocialCalraBexViewModel.Section.SpecialtySection
                                            )
                                        )
                                    }

                                    is SocialCalraBexViewModel.Section.SpecialtySection -> {
                                        submitRoutineUpdate()
                                    }

                                    else -> {
                                        handleBack()
                                    }
                                }
                            }

                            // Unless an earlier routine update result has set canFinish, these
                            // handleBack calls, and the one in the else branch above, return false
                            // without leaving the screen.
                            AppContext.Nstation, AppContext.Phar -> handleBack()

                        }

                    }

                    else -> Unit
                }
            }
        }

        // Both terminal results, Success and Failure, set canFinish and dismiss the loading
        // dialog, so back works afterwards whatever the outcome.
        routineViewModel.routineUpdateTimeResult.observe(this) { result ->
            when(result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    canFinish = true
                    loadingDialog.dismissDialog()
                    routineUpdateInfoSuccessDialog.showDialog()
                }

                is Result.Failure -> {
                    canFinish = true
                    loadingDialog.dismissDialog()
                    showToast(0, message = result.message)
                }
            }
        }
    }

    /**
     * Starts the routine update time request; its progress and outcome come back through
     * routineUpdateTimeResult, which bindViewModel observes.
     */
    private fun submitRoutineUpdate() {
        routineViewModel.updateRoutineUpdateTime()
    }
}
