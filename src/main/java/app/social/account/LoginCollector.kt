package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class LoginCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<*>> {
    /**
     * Each emitted result overwrites loginResult, so earlier results are not kept.
     */
    override suspend fun emit(value: Result<*>) {
        viewModel.loginResult.value = value
    }
}
