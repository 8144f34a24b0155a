/*
 * Collects a survey respondent's facility, department, age, job title and job type, then starts
 * the review. The facility and department come from the signed-in user in initData and are written
 * into the shared view model's LiveData; observers then show them and recolor them. Age, job title
 * and job type are picked in three two-column grids, and each pick stores its option id in
 * viewModel.profileInfo. After every change the start button is re-evaluated. The adapters are
 * lateinit and built in initArguments, so that call has to come before initViews or any pick.
 */
package app.survey

import android.text.Html
import android.text.Spannable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ViewBindingFragment as BaseFragment
import cp.SocialCalraBexViewModel.Section
import nstation.NstationDepartment as DepartmentDisplay
import nstation.NstationFacility as FacilityDisplay
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import app.rate.ui.ChoiceOptionAdapter
import app.viewmodel2.SurveyViewModel
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.FragmentSurveyInfoBinding
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import listeners.ChoiceOptionListener
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.inject
import app.user.UserInfoViewModel
import app.extension.throttleClick

class SurveyInfoFragment : BaseFragment<FragmentSurveyInfoBinding>() {

    /**
     * Each adapter wraps one of the listeners below and is read by both initViews and that
     * listener; reading it before initArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var ageOptionAdapter: ChoiceOptionAdapter
    private lateinit var jobTitleOptionAdapter: ChoiceOptionAdapter
    private lateinit var jobTypeOptionAdapter: ChoiceOptionAdapter

    /**
     * Scoped to the host activity, so profileInfo, facility and department outlive this fragment's
     * view and are the same instance that startReview runs on.
     */
    private val viewModel: SurveyViewModel by activityViewModel()

    /** The signed-in user, whose facility and department fill the form first. */
    private val realmUser: UserInfoViewModel by inject()

    /**
     * Runs after each option pick and each facility or department emission. It sets isEnabled and
     * isClickable together, with the filled drawable and white text when complete, and the pale
     * drawable and muted text otherwise.
     */
    private fun updateSubmitButtonState() {
        val tvBtnStartReview = binding.tvBtnStartReview
        if (isFormComplete()) {
            tvBtnStartReview.background = ContextCompat.getDrawable(
                TorletiaApplication.getAppContext(),
                R.drawable.background_color_female_corner_180dp
            )
            tvBtnStartReview.setTextColor(
                ContextCompat.getColor(
                    TorletiaApplication.getAppContext(),
                    android.R.color.white
                )
            )
            tvBtnStartReview.isEnabled = true
            tvBtnStartReview.isClickable = true
        } else {
            tvBtnStartReview.background = ContextCompat.getDrawable(
                TorletiaApplication.getAppContext(),
                R.drawable.background_f5d9d1_corner_180dp
            )
            tvBtnStartReview.setTextColor(
                ContextCompat.getColor(
                    TorletiaApplication.getAppContext(),
                    R.color.color_b08481
                )
            )
            tvBtnStartReview.isEnabled = false
            tvBtnStartReview.isClickable = false
        }
    }

    /**
     * A null or empty value gets colorFemale and any other text gets colorAccent, so a missing
     * field shows in a different color from a filled one.
     */
    private fun bindFieldValue(view: TextView, value: String?) {
        view.text = value
        view.setTextColor(
            ContextCompat.getColor(
                TorletiaApplication.getAppContext(),
                if (value.isNullOrEmpty()) R.color.colorFemale else R.color.colorAccent,
            )
        )
    }

    /**
     * Only four fields are required; job_type is never checked, so the job type pick is optional.
     * For example, facility and department filled, an age id set and no job title gives false.
     */
    private fun isFormComplete(): Boolean {
        val hasFacility = !viewModel.facility.value.isNullOrEmpty()
        val hasDepartment = !viewModel.department.value.isNullOrEmpty()
        val hasAge = !viewModel.profileInfo["age"].isNullOrEmpty()
        val hasJobTitle = !viewModel.profileInfo["job_title"].isNullOrEmpty()
        return hasFacility && hasDepartment && hasAge && hasJobTitle
    }

    override fun initListeners() {
        // The facility picker gets the nurse facility section and a true flag, while the
        // department picker gets neither. No result comes back here: onResume re-reads the user.
        binding.llFacility.throttleClick {
            Navigator.openCalraBex(
                baseActivity!!,
                Section.FacilitySection.NurseFacilitySection,
                true
            )
        }

        binding.llDepartment.throttleClick {
            Navigator.openCalraBex(
                baseActivity!!,
                Section.DepartmentSection
            )
        }

        binding.tvBtnStartReview.throttleClick {
            // Checked again because the click handler itself does not look at the button state.
            if (isFormComplete()) {
                // The state is switched to Detail before startReview is called.
                viewModel.viewState.value = SurveyViewModel.SurveyState.Detail
                viewModel.startReview()
            }
        }
    }

    override fun initViews() {
        // All three grids share the same setup: two columns, 15 spacing on the left and top, and
        // the option list from the view model.
        binding.rvAge.useGridLayoutManager(2)
        binding.rvAge.run {
            adapter = ageOptionAdapter
            setSpacing(spacingLeft = 15, spacingTop = 15)
            ageOptionAdapter.submitList(viewModel.ageOptions)
        }
        binding.rvJobTitle.useGridLayoutManager(2)
        binding.rvJobTitle.run {
            adapter = jobTitleOptionAdapter
            setSpacing(spacingLeft = 15, spacingTop = 15)
            jobTitleOptionAdapter.submitList(viewModel.jobTitleOptions)
        }
        binding.rvJobType.useGridLayoutManager(2)
        binding.rvJobType.run {
            adapter = jobTypeOptionAdapter
            setSpacing(spacingLeft = 15, spacingTop = 15)
            jobTypeOptionAdapter.submitList(viewModel.jobTypeOptions)
        }
    }

    private val ageSelectListener = object : ChoiceOptionListener {
        override fun onOptionChosen(option: ChoiceQuestion.Option) {
            // indexOf gives -1 when the option is not in ageOptions, and that -1 becomes the
            // selected position. notifyDataSetChanged redraws every cell so the old highlight
            // clears.
            val position = viewModel.ageOptions.indexOf(option)
            ageOptionAdapter.selectedPosition = position
            ageOptionAdapter.notifyDataSetChanged()
            viewModel.profileInfo["age"] = option.id
            updateSubmitButtonState()
        }
    }

    private val jobTitleSelectListener = object : ChoiceOptionListener {
        override fun onOptionChosen(option: ChoiceQuestion.Option) {
            val position = viewModel.jobTitleOptions.indexOf(option)
            jobTitleOptionAdapter.selectedPosition = position
            jobTitleOptionAdapter.notifyDataSetChanged()
            viewModel.profileInfo["job_title"] = option.id
            updateSubmitButtonState()
        }
    }

    private val jobTypeSelectListener = object : ChoiceOptionListener {
        override fun onOptionChosen(option: ChoiceQuestion.Option) {
            val position = viewModel.jobTypeOptions.indexOf(option)
            jobTypeOptionAdapter.selectedPosition = position
            jobTypeOptionAdapter.notifyDataSetChanged()
            // Stored like the others, but it has no effect on isFormComplete.
            viewModel.profileInfo["job_type"] = option.id
            updateSubmitButtonState()
        }
    }

    override fun initArguments() {
        ageOptionAdapter = ChoiceOptionAdapter(ageSelectListener)
        jobTitleOptionAdapter = ChoiceOptionAdapter(jobTitleSelectListener)
        jobTypeOptionAdapter = ChoiceOptionAdapter(jobTypeSelectListener)
    }

    override fun initObservers() {
        // Tied to viewLifecycleOwner, so these stop with the view. Each emission, including the
        // ones from initData, updates the label and the button.
        viewModel.facility.observe(viewLifecycleOwner) { value ->
            bindFieldValue(binding.tvFacility, value)
            updateSubmitButtonState()
        }

        viewModel.department.observe(viewLifecycleOwner) { value ->
            bindFieldValue(binding.tvDepartment, value)
            updateSubmitButtonState()
        }
    }

    override fun initData() {
        super.initData()
        // userDetailInfo may be null, in which case null is handed to both display-name helpers.
        val userInfo = realmUser.userDetailInfo
        val facilityDisplay = FacilityDisplay.getDisplayNameWithoutNullLocation(baseActivity!!, userInfo?.facility)

        // orEmpty turns a null name into "", which isFormComplete treats as missing.
        viewModel.facility.value = facilityDisplay.orEmpty()

        val departmentDisplay = DepartmentDisplay.getDisplayName(baseActivity!!, userInfo?.department)

        viewModel.department.value = departmentDisplay.orEmpty()

        // Falls back to the app name only when the facility name is null. An empty but non-null
        // name is placed into the HTML string as is.
        binding.tvSurveyDescription.text = Html.fromHtml(
            TorletiaApplication.getAppContext().getString(
                R.string.hospital_survey_content,
                facilityDisplay ?: TorletiaApplication.getAppContext().getString(R.string.app_name),
            ),
            Html.FROM_HTML_MODE_LEGACY,
        ) as Spannable
    }

    /**
     * This also resets facility and department to the user's values on every resume, overwriting
     * whatever the LiveData held.
     */
    override fun onResume() {
        super.onResume()
        // Read again on each return, as the profile editor does: the facility and department
        // pickers store the pick on the user and close.
        initData()
    }

    override fun onDestroyView() = super.onDestroyView()
}
