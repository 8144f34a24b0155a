package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateAlsariaLibrariesCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<*>> {
    /**
     * Results from the library update go to realmResult, replacing its current value.
     */
    override suspend fun emit(value: Result<*>) {
        viewModel.realmResult.value = value
    }
}
