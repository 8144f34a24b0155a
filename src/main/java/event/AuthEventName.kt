/*
 * Names analytics events for login and signup results, one name each for success and failure,
 * shared through the companion.
 */
package event

import app.analytics3.EventName

class AuthEventName(private val mValue: String) :
    EventName(mValue) {

    /**
     * Returns the same string the constructor passes to EventName.
     */
    override val value: String
        get() = mValue

    companion object {

        val loginSuccess: AuthEventName = AuthEventName("login_success")
        val loginFail: AuthEventName = AuthEventName("login_fail")

        val signupSuccess: AuthEventName = AuthEventName("signup_success")

        val signupFail: AuthEventName = AuthEventName("signup_fail")
    }
}
