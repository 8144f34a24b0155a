package auth

import base.BaseViewModel

/**
 * Holds the id token of the last Google sign-in, which the sign-up sends.
 */
class GoogleAuthViewModel : BaseViewModel() {
    var idToken: String? = null
}
