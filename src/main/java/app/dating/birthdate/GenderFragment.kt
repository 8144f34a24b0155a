/*
 * Registration step where the user picks a gender before moving on to self tags. Tapping either
 * option stores the choice in the gender field, restyles both options and enables the next button.
 * The next button copies that field into the registration view model and advances the registration
 * step, while back returns to the birth date step. Both view models are scoped to the activity, so
 * the stored gender and the step change are shared with the host and the other steps.
 */
package app.dating.birthdate

import app.extension.throttleClick
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import app.model.Gender
import com.obtefen.desla.databinding.FragmentDatingRegistrationGenderItemBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GenderFragment : BaseDeslaDialog<FragmentDatingRegistrationGenderItemBinding>() {

    private val mainViewModel: ActivityViewModel by activityViewModel()
    private val registrationViewModel: DatingAccountViewModel by activityViewModel()

    /**
     * Starts as Male, but it only reaches the registration view model after a male or female tap
     * has enabled the next button.
     */
    private var gender: Gender = Gender.Male

    override fun setupView(inflater: LayoutInflater, viewGroup: ViewGroup?, saveInstanceState: Bundle?) {
        super.setupView(inflater, viewGroup, saveInstanceState)
        // Next stays disabled until an option is tapped, so the user has to make an explicit
        // choice.
        updateNextButton(false)
    }

    override fun initObservers() {}
    override fun initListeners() {
        binding.apply {
            tvBtnNext.throttleClick {
                // The gender is stored before the step changes, so it is already in the view model
                // when the next step reacts.
                registrationViewModel.gender = gender
                mainViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.SelfTags)
            }
            ivBack.throttleClick { mainViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.BirthDate) }
            tvMale.throttleClick {
                gender = Gender.Male
                updateGenderColors(this@GenderFragment)
                updateNextButton(true)
            }
            tvFemale.throttleClick {
                gender = Gender.Female
                updateGenderColors(this@GenderFragment)
                updateNextButton(true)
            }
        }
    }
    override fun initData() {}
    override fun initViews() {}
    override fun initArguments() {}

    /**
     * Recomputes all four colors from the current gender instead of toggling them, so tapping the
     * same option twice leaves the same look. For example, with Female the female option gets the
     * color_ff9900 tint and white text, and male gets a white background and color_979797 text.
     * getBaseActivity()!! throws if the fragment has no activity.
     */
    private fun updateGenderColors(owner: GenderFragment) {
        owner.binding.tvMale.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(owner.getBaseActivity()!!, if (owner.gender == Gender.Male) R.color.color_ff9900 else android.R.color.white)
            )
        owner.binding.tvMale.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(owner.getBaseActivity()!!, if (owner.gender == Gender.Male) android.R.color.white else R.color.color_979797)
            )
        )
        owner.binding.tvFemale.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(owner.getBaseActivity()!!, if (owner.gender == Gender.Female) R.color.color_ff9900 else android.R.color.white)
            )
        owner.binding.tvFemale.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(owner.getBaseActivity()!!, if (owner.gender == Gender.Female) android.R.color.white else R.color.color_979797)
            )
        )

    }

    /**
     * Background, text color and enabled state change together, so the button's look always
     * matches whether it can be clicked.
     */
    private fun updateNextButton(active: Boolean) {
        binding.tvBtnNext.background = ContextCompat.getDrawable(
            getBaseActivity()!!,
            if (active) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp
        )
        binding.tvBtnNext.setTextColor(
            ContextCompat.getColor(getBaseActivity()!!, if (active) android.R.color.white else R.color.color_a3a3a3)
        )
        binding.tvBtnNext.isEnabled = active
    }

    companion object
}
