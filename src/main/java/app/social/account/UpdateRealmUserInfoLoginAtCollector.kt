package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateRealmUserInfoLoginAtCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<*>> {
    /**
     * Each emitted result replaces switchAccountResult, so earlier results are not kept.
     */
    override suspend fun emit(value: Result<*>) {
        viewModel.switchAccountResult.value = value
    }
}
