/*
 * A non-cancelable dialog confirms a character update and shows career rows for whichever
 * AppContext getApp() returns. bindListeners sends OK to dismissDialog and each career row to
 * Navigator.openCalraBex with a section. onViewReady sets the message and which section is
 * visible. observeData attaches CharacterInfoUpdater to the activity-scoped view model, so each
 * success result writes display names into the rows. The same getApp() branch decides listeners,
 * visibility and row text, so adding an AppContext means changing all three places.
 */
package app.dialog2

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.social.account.SocialAccountViewModel
import apen.FacilityEntries as ApenFacilityValue
import config.AppContext
import app.base.BaseDialogScreen
import cp.SocialCalraBexViewModel
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.social.databinding.DialogCharacterUpdateSuccessBinding
import com.alsaria.social.mvvm.model.data.enums.career.phar.FacilityValue
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import com.obtefen.gale.R
import navigation.Navigator
import nstation.NstationDepartment as DepartmentValue
import nstation.NstationFacility as NurseFacilityValue
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

/**
 * Shown after the user's character info was updated.
 *
 * Not cancelable. Observes `myInfoResult` of the activity-scoped [SocialAccountViewModel];
 * on success, the career section of the current [AppContext] is refreshed with the new
 * display values.
 */
class CharacterUpdateSuccessDialog : BaseDialogScreen<DialogCharacterUpdateSuccessBinding>() {

    init {
        // Set in init, before any lifecycle callback runs, so the flag is already in place when
        // the dialog is first shown.
        isCancelable = false
    }

    override fun onPrepare() {
    }

    override fun isCancelableOnBack(): Boolean = false

    override fun bindListeners() {
        // OK closes the dialog; the career rows open the matching career info section
        binding.tvBtnOk.setOnClick() {
            dismissDialog()
        }
        // Only the current app's rows get click handlers; other apps' rows are left unwired but
        // hidden in onViewReady, and the else branch leaves OK as the only listener.
        when (getApp()) {
            AppContext.Nstation -> {
                binding.clNurseDepartment.setOnClick() {
                    // The call uses baseActivity!!, so a click arriving after the dialog has lost
                    // its activity throws instead of navigating.
                    Navigator.openCalraBex(
                        baseActivity!!,
                        SocialCalraBexViewModel.Section.DepartmentSection
                    )
                }
                binding.clNurseFacility.setOnClick() {
                    Navigator.openCalraBex(
                        baseActivity!!,
                        SocialCalraBexViewModel.Section.FacilitySection.NurseFacilitySection
                    )
                }
            }
            AppContext.Apen -> {
                binding.clApenFacility.setOnClick() {
                    Navigator.openCalraBex(
                        baseActivity!!,
                        SocialCalraBexViewModel.Section.FacilitySection.ApenFacilitySection
                    )
                }
            }
            AppContext.Phar -> {
                binding.clPharPosition.setOnClick() {
                    Navigator.openCalraBex(
                        baseActivity!!,
                        SocialCalraBexViewModel.Section.PositionSection
                    )
                }
                binding.clPharFacility.setOnClick() {
                    Navigator.openCalraBex(
                        baseActivity!!,
                        SocialCalraBexViewModel.Section.PositionSection
                    )
                }
            }
            else -> {}
        }
    }

    override fun onViewReady() {
        // Content text takes the app's display name
        binding.tvContent.text = baseActivity!!.getString(
            R.string.update_character_success,
            baseActivity!!.getString(getApp().stringResId)
        )
        // Only the current app's career section is shown
        binding.llApen.isVisible = getApp() == AppContext.Apen
        // Each flag compares getApp() against one AppContext, so at most one section is visible,
        // and none for other contexts.
        binding.llPhar.isVisible = getApp() == AppContext.Phar
        binding.llNurse.isVisible = getApp() == AppContext.Nstation
    }

    override fun updateViews() {}

    /**
     * Koin's activityViewModel resolves the instance scoped to the host activity, so a result
     * posted by the screen that ran the update reaches this dialog.
     */
    val viewModel: SocialAccountViewModel by activityViewModel()

    override fun observeData() {
        // The activity, not the dialog, is the lifecycle owner, so observation follows the
        // activity's lifecycle.
        viewModel.myInfoResult.observe(baseActivity!!, Observer(CharacterInfoUpdater()))
    }

    override fun initViewModel() {}
    override fun onDismiss() {}

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Inner so it can reach binding and baseActivity. As a function type it can be wrapped in an
     * Observer.
     */
    private inner class CharacterInfoUpdater : (Result<*>) -> Unit {
        /**
         * Handles the latest `Result<GetMeResponseBody>` emission.
         *
         * On `Result.Success`, the TextView(s) of the active [AppContext]'s section are
         * updated with the new display values; any other result is ignored.
         */
        override fun invoke(result: Result<*>) {
            when (result) {
                is Result.Success<*> -> with(result.data as GetMeResponseBody) {
                    // Each app maps raw response fields through its own converter: Nstation and
                    // Phar fill two rows, while Apen fills only its facility row.
                    when (getApp()) {
                        AppContext.Nstation -> {
                            binding.tvDepartment.text = DepartmentValue.getDisplayName(
                                baseActivity!!,
                                data.department
                            )
                            binding.tvFacility.text = NurseFacilityValue.getDisplayName(
                                baseActivity!!,
                                data.facility
                            )
                        }
                        AppContext.Apen -> binding.tvApenFacility.text = ApenFacilityValue.getDisplayName(
                            baseActivity!!,
                            data.facility
                        )
                        AppContext.Phar -> {
                            binding.tvPharPosition.text = PharPosition.getDisplayName(
                                baseActivity!!,
                                data.position
                            )
                            // Phar facility uses getFacilityDisplayName rather than
                            // getDisplayName, unlike the other converters here.
                            binding.tvPharFacility.text = FacilityValue.getFacilityDisplayName(
                                baseActivity!!,
                                data.facility
                            )
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }
}
