package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class GetUserInfoCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<*>> {
    /**
     * Each emitted result replaces userInfoResult, so earlier results are not kept.
     */
    override suspend fun emit(value: Result<*>) {
        viewModel.userInfoResult.value = value
    }
}
