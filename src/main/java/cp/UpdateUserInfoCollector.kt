/*
 * Turns each Result from the user-info patch flow into view-model updates: Loading and Failure
 * change the status directly, and Success posts an action for handleEvent.
 */
package cp

import kotlinx.coroutines.flow.FlowCollector
import ui.loadstate.LoadState
import repository.Result
import app.calrabex.CalraBexAction

class UpdateUserInfoCollector(
	private val viewModel: SocialCalraBexViewModel,
) : FlowCollector<Result<Unit>> {
	override suspend fun emit(value: Result<Unit>) {
		when (value) {
			is Result.Loading -> {
				viewModel.setState(SetLoadingReducer)
			}

			is Result.Success -> {
				viewModel.setEvent(
					CalraBexAction.UpdateUserInfoSuccess,
				)
			}

			is Result.Failure -> {
				// A null failure message becomes an empty string.
				viewModel.setState {
					this?.withStatus(
						LoadState.Failed(value.message.orEmpty()),
					)
				}
			}
		}
	}
}
