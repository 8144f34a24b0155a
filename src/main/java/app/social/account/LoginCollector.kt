/*
 * Writes each login result emitted by the repository into loginResult, where every emission
 * overwrites the previous one.
 */
package app.social.account

import com.alsaria.auth.model.data.login.LoginResBody
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class LoginCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<LoginResBody>> {
    override suspend fun emit(value: Result<LoginResBody>) {
        viewModel.loginResult.value = value
    }
}
