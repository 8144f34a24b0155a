/*
 * Builds a login request from uid and the platform's value, then collects the repository's login
 * flow into loginResult through LoginCollector.
 */
package app.social.account

import app.model.LoginPlatform
import com.alsaria.auth.model.data.login.LoginReqBody

internal suspend fun loginCoroutine(
    uid: String,
    loginType: LoginPlatform,
    viewModel: SocialAccountViewModel
) {
    LoginReqBody(uid, loginType.value).let { loginReqBody ->
        viewModel.authRepository.login(loginReqBody).collect(
            LoginCollector(viewModel)
        )
    }
}
