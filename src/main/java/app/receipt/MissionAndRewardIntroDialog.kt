/*
 * Shows a static introduction whose three description lines are formatted with the current app's
 * display name, looked up from the package name. The dialog has no view model, clicks or loading
 * state.
 */
package app.receipt

import config.AppContext
import app.ui.koin.KoinBaseDialog
import com.alsaria.shop.databinding.DialogMissionAndRewardIntroBinding
import com.obtefen.gale.R

class MissionAndRewardIntroDialog : KoinBaseDialog<DialogMissionAndRewardIntroBinding>() {

    /**
     * Touching outside does not close it.
     */
    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun observeViewModel() {

    }

    override fun createLoadingDialog() {

    }

    override fun bindReceiptInfo() {

    }

    override fun bindData() {
        // Without a context, an empty package name is passed to AppContext.fromPackageName.
        val pkgName = context?.packageName ?: ""
        with(binding) {
            // appName is a string resource id, resolved here to the localized name that is then
            // inserted into each description.
            val appName = AppContext.fromPackageName(pkgName).appName
                .let { baseActivity!!.getString(it) }

            tvDescription1.text =
                baseActivity!!.getString(R.string.mission_intro_description_1, appName)
            tvDescription2.text =
                baseActivity!!.getString(R.string.mission_intro_description_2, appName)
            tvDescription3.text =
                baseActivity!!.getString(R.string.mission_intro_description_3, appName)
        }

    }

    override fun initDialogState() {

    }

    override fun bindClickListeners() {

    }

    override fun onDismiss() {

    }
}
