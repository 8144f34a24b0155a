package auth

import base.BaseViewModel
import com.facebook.CallbackManager

/**
 * Holds the Facebook sign-in state of the login screens: the CallbackManager the login helper
 * registers its callback on, and the token of the last sign-in, which the sign-up sends.
 */
class FacebookAuthViewModel : BaseViewModel() {
    val loginConfig: CallbackManager = CallbackManager.Factory.create()
    var accessToken: String? = null
}
