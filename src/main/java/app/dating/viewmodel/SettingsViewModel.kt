package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * State of the company e-mail verification screen, shared by its e-mail and code steps.
 */
class SettingsViewModel : BaseViewModel() {

    // The step shown; the screen observes it
    val verifyStep = MutableLiveData<VerifyStep>()

    // The e-mail the code was sent to
    var email: String = ""

    enum class VerifyStep {
        VerifyEmail,
        VerifyCode,
        Done
    }
}
