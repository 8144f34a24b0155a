/*
 * Hosts one career fragment for editing the user's career details, titles the screen from the app
 * config and the current section, and reacts when a user info update succeeds. initViews reads the
 * starting section and location filter from the intent, onPostBind builds the fragment from them,
 * and bindViewModel adds that fragment to the container. Two flows collected in lifecycleScope
 * drive the screen: view model state sets the title, and view model events decide whether to close
 * the screen or, in Phar, move from the position section to a facility section.
 */
package com.alsaria.social.compose.ui.classic.career

import androidx.lifecycle.lifecycleScope
import vo.KoinServiceActivity
import app.calrabex.CalraBexAction
import config.AppContext
import app.extension.getAppConfig
import app.extension.setClickThrottled
import com.alsaria.social.databinding.ActivitySocialCalraBexBinding
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import com.obtefen.gale.R
import androidx.core.content.IntentCompat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.specialty.ReviewViewModel
import cp.SocialCalraBexViewModel
import cp.SocialCalraBexViewModel.Section

class SocialCalraBexActivity : KoinServiceActivity<ActivitySocialCalraBexBinding>() {

    private val viewModel by viewModel<SocialCalraBexViewModel>()

    private val reviewViewModel by viewModel<ReviewViewModel>()

    private lateinit var calraBexFragment: CareerFragment
    private var initialSection: Section = Section.AlmaMaterSection
    private var filterOutNullLocation = false

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled { handleBack() }
    }

    override fun initViews() {
        // A missing or unparcelable extra falls back to the alma mater section, so the screen
        // always starts in a defined section.
        initialSection = IntentCompat.getParcelableExtra(intent, "intent_initial_section", Section::class.java) ?: Section.AlmaMaterSection
        filterOutNullLocation = intent.getBooleanExtra("intent_filter_out_null_location", false)
    }

    override fun onPostBind() {
        // Reads the two values set in initViews, so initViews must run first; bindViewModel uses
        // this lateinit fragment and would throw if it were never assigned.
        calraBexFragment = CareerFragment.Factory.newInstance(initialSection, filterOutNullLocation)
    }

    override fun prepareData() {
        // A null state is skipped, so the title keeps its previous text.
        viewModel.state.onEach {
            it?.let { state ->
                when (getAppConfig()) {
                    AppContext.Apen -> {
                        when {
                            state.section == Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_apen_alma_mater)
                            state.section == Section.DepartmentSection ->
                                getString(R.string.career_info_title_apen_department)
                            // The is check matches every FacilitySection subtype, including the
                            // Phar one.
                            state.section is Section.FacilitySection ->
                                getString(R.string.career_info_title_apen_facility)
                            state.section == Section.PositionSection ->
                                getString(R.string.career_info_title_apen_position)
                            state.section == Section.SpecialtySection ->
                                getString(R.string.career_info_title_apen_speciality_and_clinic)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    AppContext.Nstation -> {
                        when {
                            state.section == Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_nurse_alma_mater)
                            state.section == Section.DepartmentSection ->
                                getString(R.string.career_info_title_nurse_department)
                            state.section is Section.FacilitySection ->
                                getString(R.string.career_info_title_nurse_facility)
                            else -> ""
                        }
                    }
                    AppContext.Phar -> {
                        when {
                            state.section == Section.AlmaMaterSection ->
                                getString(R.string.career_info_title_phar_alma_mater)
                            state.section == Section.PositionSection ->
                                getString(R.string.career_info_title_phar_position)
                            // Only the Phar facility subtype gets a title here, so any other
                            // facility subtype leaves the title empty.
                            state.section is Section.FacilitySection.PharFacilitySection ->
                                getString(R.string.career_info_title_phar_facility)
                            else -> ""
                        }
                    }
                }.let {
                    binding.tvTitle.text = it
                }
            }
        }.launchIn(lifecycleScope)
        viewModel.eventsFlow.onEach {
            // Every other event type is ignored by this collector.
            if (it is CalraBexAction.UpdateUserInfoSuccess) {
                when (getAppConfig()) {
                    AppContext.Apen -> handleBack()
                    AppContext.Nstation -> handleBack()
                    AppContext.Phar -> {
                        // After the position is saved, continue to the matching facility section
                        val pharInfoState = viewModel.getCurrentState()
                        val pharSection = pharInfoState?.section
                        // The saved position is read back from the user repository, and a null or
                        // unmapped value makes from return null.
                        val position = PharPosition.from(userRepository.getUserDetailInfo()?.position)
                        // Continues only when the save came from the position section and a
                        // position resolved. For example, a save made in the facility section, or
                        // one with no position, closes the screen.
                        if (pharSection is Section.PositionSection && position != null) {
                            // The navigation is sent as a view model event carrying the resolved
                            // position, instead of switching fragments here.
                            viewModel.setEvent(CalraBexAction.NavigateToSection(Section.FacilitySection.PharFacilitySection(position)))
                        } else {
                            handleBack()
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun bindViewModel() {
        supportFragmentManager.beginTransaction().also {
            // The fragment's hash code, as a string, is used as its transaction tag.
            it.add(
                binding.fragmentContainerView.id,
                calraBexFragment,
                calraBexFragment.hashCode().toString()
            )
            it.commit()
            it.setReorderingAllowed(true)
        }
    }
}
