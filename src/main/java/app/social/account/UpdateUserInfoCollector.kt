/*
 * Stores each profile-patch result in linkResult; that field, not a separate update field,
 * receives these results.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateUserInfoCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.linkResult.value = value
    }
}
