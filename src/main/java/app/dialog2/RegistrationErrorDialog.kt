package app.dialog2

import app.base.BaseDialogScreen
import navigation.Navigator
import com.alsaria.social.databinding.DialogRegistrationErrorBinding
import com.obtefen.gale.R

class RegistrationErrorDialog : BaseDialogScreen<DialogRegistrationErrorBinding>() {

    var errorCode: Int? = null
    var errorMessage: String? = null

    override fun prepareTypes() {
    }

    override fun isFullScreen(): Boolean = false

    override fun initViews() {
    }

    override fun initViewModels() {
    }

    override fun initObservers() {
    }

    override fun initListeners() {
        binding.tvBtnContactUs.setThrottledClickListener {
            Navigator.navigator.openConstantUrl(getBaseActivity()!!)
            dismissDialog()
        }
    }

    override fun initData() {
        // Only 403 and 400 get fixed text. Any other code, or null, shows errorMessage, which can
        // itself be null and leaves the text empty.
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
