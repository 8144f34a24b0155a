/*
 * Stores each logout result from the repository in logoutResult, overwriting the previous value.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class LogoutCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.logoutResult.value = value
    }
}
