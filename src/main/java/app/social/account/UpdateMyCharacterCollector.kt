/*
 * Stores each character-update result from the character repository in updateMyCharacterResult,
 * replacing the previous one.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateMyCharacterCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.updateMyCharacterResult.value = value
    }
}
