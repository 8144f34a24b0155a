/*
 * Stores each UserInfoWithExtra result from the library update in realmResult, overwriting
 * whatever that field held before.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result
import user.profile.UserInfoWithExtra

internal class UpdateAlsariaLibrariesCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<UserInfoWithExtra>> {
    override suspend fun emit(value: Result<UserInfoWithExtra>) {
        viewModel.realmResult.value = value
    }
}
