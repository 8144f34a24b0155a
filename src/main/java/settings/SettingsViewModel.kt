package settings

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * State of the login screen host (LoginActivity): which of its three screens is shown, and
 * whether login was forced by the caller.
 */
class SettingsViewModel : BaseViewModel() {
    enum class Screen { Login, RegisterInfo, RegistrationReviewStatus }

    val screen = MutableLiveData<Screen>()
    var forcedLogin: Boolean = false
}
