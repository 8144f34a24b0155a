/*
 * Accepts a result of any payload type and stores it unchanged in updateEulaInfoResult, replacing
 * earlier values.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateEulaInfoCollector(
    private val viewModel: SocialAccountViewModel,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.updateEulaInfoResult.value = value
    }
}
