package com.alsaria.social.compose.ui.classic.career

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.core.os.BundleCompat
import analytics.AnalyticsProviders.analyticCenter as LocalAnalyticsService
import app.base.BaseActivity
import app.calrabex.CalraBexAction
import cp.SocialCalraBexViewModel
import app.review.ui.ReviewScreen
import vo.KoinServiceFragment
import app.viewmodel.specialty.ReviewViewModel
import app.viewmodel.specialty.submitApplications
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alsaria.social.mvvm.view.specialty.ClinicReviewView
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result
import user.info.LocalUserRepository

class CareerFragment : KoinServiceFragment() {
    private lateinit var specialtyReviewView: SpecialtyReviewView

    private lateinit var clinicReviewView: ClinicReviewView

    private var initialSection: SocialCalraBexViewModel.Section = SocialCalraBexViewModel.Section.AlmaMaterSection

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val careerViewModel: SocialCalraBexViewModel by activityViewModel()

    private val reviewViewModel: ReviewViewModel by activityViewModel()

    @Composable
    override fun renderContent() {
                // Both review views are lateinit, so initViews must have run before this composes.
                ReviewScreen(
                    specialtyReviewViewModel = reviewViewModel,
                    viewModel = careerViewModel,
                    app = appContextLazy.value,
                    clinicReviewView = clinicReviewView,
                    specialtyReviewView = specialtyReviewView,
                    onClickSubmitApplication = {
                        reviewViewModel.viewModelScope.launch {
                            reviewViewModel.submitApplications(reviewViewModel.collectApplications())
                        }
                    },
                    onClickSkipApplication = { careerViewModel.setEvent(CalraBexAction.UpdateUserInfoSuccess) }
                )
    }

    override fun getComposeProviders(): Array<ProvidedValue<*>> {
        return arrayOf(
            LocalAnalyticsService provides alServiceLazy.value,
            LocalUserRepository provides userRepositoryLazy.value,
        )
    }

    override fun initViews() {
        // Throws if the host activity is not a BaseActivity, so this fragment must only be
        // attached to one.
        clinicReviewView = ClinicReviewView((activity as? BaseActivity<*>)!!, null, 0)
        specialtyReviewView = SpecialtyReviewView((activity as? BaseActivity<*>)!!, null, 0)
    }

    override fun initListeners() {
        // Tied to the view lifecycle so the observer is dropped with the view; only Success
        // forwards an event.
        reviewViewModel.stateChangesFlow.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    careerViewModel.setEvent(CalraBexAction.UpdateUserInfoSuccess)
                }

                is Result.Failure -> {
                }

                is Result.Loading -> {
                }
            }
        }
    }

    override fun onBeforeViewCreated() {

        // Falls back to AlmaMaterSection when there are no arguments or the parcelable is absent,
        // for example when the fragment was built without Factory.
        initialSection =
            arguments?.let {
                BundleCompat.getParcelable(
                    it,
                    "intent_initial_section",
                    SocialCalraBexViewModel.Section::class.java
                )
            }
                ?: SocialCalraBexViewModel.Section.AlmaMaterSection

        arguments?.getBoolean("intent_filter_out_null_location", false) ?: false
    }

    override fun onViewCreated(view: View) {
        // Runs on every view creation, so a recreated view is moved back to initialSection.
        careerViewModel.setEvent(CalraBexAction.NavigateToSection(initialSection))
    }

    object Factory {
        fun newInstance(
            initialScreen: SocialCalraBexViewModel.Section,
            filterOutNullLocation: Boolean
        ): CareerFragment {
            return CareerFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onBeforeViewCreated.
                    putParcelable("intent_initial_section", initialScreen)
                    putBoolean("intent_filter_out_null_location", filterOutNullLocation)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
