/*
 * Shows a registration failure message chosen from an error code, with a button that opens a fixed
 * URL and then closes the dialog.
 */
package app.dialog2

import app.base.BaseDialogScreen
import navigation.Navigator
import com.alsaria.social.databinding.DialogRegistrationErrorBinding
import com.obtefen.gale.R
import app.extension.setThrottledClickListener

class RegistrationErrorDialog : BaseDialogScreen<DialogRegistrationErrorBinding>() {

    /**
     * Both fields are read once in onViewReady, so they must be set before the dialog is shown.
     */
    var errorCode: Int? = null
    var errorMessage: String? = null

    override fun onPrepare() {
    }

    override val isFullScreen: Boolean = false

    override fun updateViews() {
    }

    override fun initViewModel() {
    }

    override fun observeData() {
    }

    override fun bindListeners() {
        binding.tvBtnContactUs.setThrottledClickListener {
            Navigator.openConstantUrl(getBaseActivity()!!)
            dismissDialog()
        }
    }

    override fun onViewReady() {
        binding.tvErrorMessage.text =
            when (errorCode) {
                403 -> getBaseActivity()!!.getString(R.string.registration_error_system_error)
                400 -> getBaseActivity()!!.getString(R.string.registration_error_invalid_parameter)
                else -> errorMessage
            }
    }

    override fun onDismiss() {
    }
}
