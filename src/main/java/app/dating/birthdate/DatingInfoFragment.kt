/*
 * Shows one dating-profile attribute as a single-column list of enum choices, preselects the
 * user's stored value, and sends the chosen value to a profile patch. The section and edit mode
 * come from the arguments. The section then picks the title, the list contents, the preselection
 * and which patch parameter is sent. Two activity-scoped view models carry registration progress
 * and profile patches. A fragment-scoped edit view model holds the current selection, which is
 * shared with the adapter and drives the button state. The lateinit section and adapter must be
 * set by initArguments and initViews before setupView, initData or any click handler reads them.
 */
package app.dating.birthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import app.dating.InfoAdapter
import app.dating.info.AcademicDegree
import app.dating.info.BloodType
import app.dating.info.DayOff
import app.dating.info.DrinkingHabit
import app.dating.info.EatingHabit
import app.dating.info.FitnessLevel
import app.dating.info.PetOwnership
import app.dating.info.RelationshipGoal
import app.dating.info.SmokingHabit
import app.dating.section.DatingInfoSection
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.ActivityViewModel.RegistrationStep
import app.dating.viewmodel.DatingAccountViewModel
import app.dating.viewmodel.DatingEditViewModel
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import com.obtefen.desla.databinding.FragmentDatingRegistrationDatingInfoItemBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extension.throttleClick

class DatingInfoFragment: BaseDeslaDialog<FragmentDatingRegistrationDatingInfoItemBinding>() {
    /**
     * Invoked only in edit mode, by both the back and close buttons; when it is null those buttons
     * do nothing.
     */
    var onCloseAction: (() -> Unit)? = null
    private lateinit var section: DatingInfoSection
    private lateinit var datingInfoAdapter: InfoAdapter
    /**
     * False unless the arguments say otherwise, so the dialog defaults to the registration flow.
     */
    private var isEditing: Boolean = false

    /**
     * Scoped to the activity, so setting registrationStep here is seen by the rest of the
     * registration flow.
     */
    private val activityViewModel: ActivityViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    private val infoViewModel: DatingAccountViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    /**
     * Scoped to this fragment, so each dialog instance starts with its own selection.
     */
    private val editViewModel: DatingEditViewModel by viewModel(
        ownerProducer = { this }
    )

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        // The double-bang throws if parentCallback is null when the view is set up.
        binding.tvTitle.text = parentCallback!!.getString(
            when (section) {
                DatingInfoSection.AcademicDegree -> R.string.dating_info_academic_degree_title
                DatingInfoSection.BloodType -> R.string.dating_info_blood_type_title
                DatingInfoSection.Drinking -> R.string.dating_info_drinking_title
                DatingInfoSection.EatingHabit -> R.string.dating_info_eating_habit_title
                DatingInfoSection.Fitness -> R.string.dating_info_fitness_title
                DatingInfoSection.OffDay -> R.string.dating_info_offday_title
                DatingInfoSection.Pet -> R.string.dating_info_pet_title
                DatingInfoSection.Relation -> R.string.dating_info_relation_title
                DatingInfoSection.Smoking -> R.string.dating_info_smokes_title
            }
        )
        // A null profile makes every select call below receive null, which leaves nothing selected
        // and both confirm buttons disabled.
        val profile = deslaManager.getDatingUserProfile()
        val list = when (section) {
            DatingInfoSection.AcademicDegree -> AcademicDegree.values().toList().also {
                // Unlike the other sections, the academic degree preselection does not read the
                // stored profile.
                editViewModel.select(AcademicDegree.from(""))
            }
            DatingInfoSection.BloodType -> BloodType.values().toList().also {
                editViewModel.select(profile?.bloodType)
            }
            DatingInfoSection.Drinking -> DrinkingHabit.values().toList().also {
                editViewModel.select(profile?.drink)
            }
            DatingInfoSection.EatingHabit -> EatingHabit.values().toList().also {
                editViewModel.select(profile?.foodie)
            }
            DatingInfoSection.Fitness -> FitnessLevel.values().toList().also {
                editViewModel.select(profile?.workout)
            }
            DatingInfoSection.OffDay -> DayOff.values().toList().also {
                editViewModel.select(profile?.holiday)
            }
            DatingInfoSection.Pet -> PetOwnership.values().toList().also {
                editViewModel.select(profile?.pet)
            }
            DatingInfoSection.Relation -> RelationshipGoal.values().toList().also {
                editViewModel.select(profile?.findRelation)
            }
            DatingInfoSection.Smoking -> SmokingHabit.values().toList().also {
                editViewModel.select(profile?.smoke)
            }
        }
        // Every constant of the chosen enum is listed, in declaration order.
        datingInfoAdapter.submitList(list)
    }

    override fun initListeners() {
        binding.ivBack.throttleClick {
            // In edit mode the host decides what closing means; in registration mode going back
            // returns the flow to the Gender step.
            if (isEditing) onCloseAction?.invoke()
            else {
                activityViewModel.registrationStep.value = RegistrationStep.Gender
            }
        }
        binding.ivClose.throttleClick {
            // Behaves exactly like the back arrow; which of the two is visible is set in initData.
            if (isEditing) onCloseAction?.invoke()
            else {
                activityViewModel.registrationStep.value = RegistrationStep.Gender
            }
        }
        binding.tvBtnNext.throttleClick {
            onSaveSelection()
        }
        binding.tvBtnOk.throttleClick {
            onSaveSelection()
        }
        binding.tvBtnClear.throttleClick {
            // An empty string is sent as the patched value for the section's field. AcademicDegree
            // falls to the else branch, so clearing does nothing there.
            when (section) {
                DatingInfoSection.BloodType -> infoViewModel.launchPatchProfile(bloodType = "")
                DatingInfoSection.Drinking -> infoViewModel.launchPatchProfile(drink = "")
                DatingInfoSection.EatingHabit -> infoViewModel.launchPatchProfile(foodie = "")
                DatingInfoSection.Fitness -> infoViewModel.launchPatchProfile(workout = "")
                DatingInfoSection.OffDay -> infoViewModel.launchPatchProfile(offDay = "")
                DatingInfoSection.Pet -> infoViewModel.launchPatchProfile(pet = "")
                DatingInfoSection.Relation -> infoViewModel.launchPatchProfile(findRelation = "")
                DatingInfoSection.Smoking -> infoViewModel.launchPatchProfile(smoke = "")
                else -> {}
            }
        }
    }

    override fun initData() {
        binding.ivClose.visibility = if (isEditing) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivBack.visibility = if (!isEditing) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Relation is handled like registration even when editing: with isEditing true and
        // Relation, the edit buttons are hidden and Next is shown. With BloodType it is the
        // reverse. With isEditing false, Next is always shown.
        val isReset = section == DatingInfoSection.Relation
        binding.llEditingButtons.visibility = if (isEditing && !isReset) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvBtnNext.visibility = if (isEditing && !isReset) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.rvInfo.apply {
            // A span count of 1 gives a one-column list.
            useGridLayoutManager(1)
            setSpacing(
                spacingTop = 30,
                spacingBottom = 20,
                spacingLeft = 35,
                spacingRight = 35
            )
            adapter = datingInfoAdapter
        }
    }

    override fun initViews() {
        // The adapter receives the same edit view model that the observer and onSaveSelection
        // read, so a tap in the list updates the buttons.
        datingInfoAdapter = InfoAdapter(viewLifecycleOwner, editViewModel)
    }

    override fun initObservers() {
        // Drives both Next and OK together, so whichever one initData made visible reflects
        // whether a choice exists.
        editViewModel.selectedItem.observe(viewLifecycleOwner) {
            val canSelect = it != null
            binding.tvBtnNext.background = baseActivity!!.getDrawable(
                if (canSelect) R.drawable.background_2e6cb7_corner_180dp
                else R.drawable.background_eeeeee_corner_180dp
            )
            binding.tvBtnNext.setTextColor(ContextCompat.getColor(
                baseActivity!!,
                if (canSelect) android.R.color.white
                else R.color.color_a3a3a3
            ))
            // Disabling the button blocks taps with no selection; onSaveSelection still checks for
            // null on its own.
            binding.tvBtnNext.isEnabled = canSelect
            binding.tvBtnOk.background = baseActivity!!.getDrawable(
                if (canSelect) R.drawable.background_2e6cb7_corner_180dp
                else R.drawable.background_eeeeee_corner_180dp
            )
            binding.tvBtnOk.setTextColor(ContextCompat.getColor(
                baseActivity!!,
                if (canSelect) android.R.color.white
                else R.color.color_a3a3a3
            ))
            binding.tvBtnOk.isEnabled = canSelect
        }
    }

    private fun onSaveSelection() {
        // Returns without patching when nothing is selected.
        val selectedInfo = editViewModel.selectedItem.value ?: return
        // Each section maps to its own patch parameter, and the selected item's value is sent.
        // AcademicDegree has no case, so saving it sends nothing.
        when (section) {
            DatingInfoSection.BloodType -> {
                infoViewModel.launchPatchProfile(bloodType = selectedInfo.value)
            }
            DatingInfoSection.Drinking -> {
                infoViewModel.launchPatchProfile(drink = selectedInfo.value)
            }
            DatingInfoSection.EatingHabit -> {
                infoViewModel.launchPatchProfile(foodie = selectedInfo.value)
            }
            DatingInfoSection.Fitness -> {
                infoViewModel.launchPatchProfile(workout = selectedInfo.value)
            }
            DatingInfoSection.OffDay -> {
                infoViewModel.launchPatchProfile(offDay = selectedInfo.value)
            }
            DatingInfoSection.Pet -> {
                infoViewModel.launchPatchProfile(pet = selectedInfo.value)
            }
            DatingInfoSection.Relation -> {
                infoViewModel.launchPatchProfile(findRelation = selectedInfo.value)
            }
            DatingInfoSection.Smoking -> {
                infoViewModel.launchPatchProfile(smoke = selectedInfo.value)
            }
            else -> { }
        }
    }

    override fun initArguments() {
        // The cast throws if the section argument is missing or is not a DatingInfoSection, so the
        // fragment must be built through newInstance.
        section = arguments?.getSerializable(
            "intent_dating_info_section"
        ) as DatingInfoSection
        // A missing flag reads as false, which means registration mode.
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The keys written here must match the ones read in initArguments.
         */
        fun newInstance(section: DatingInfoSection, isEditMode: Boolean) = DatingInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("intent_dating_info_section", section)
                putBoolean("intent_is_editing", isEditMode)
            }
        }
    }
}
