/*
 * Receives each submit result and passes the view model a reducer built from that result, the view
 * model itself and the state the submit started from.
 */
package app.form.state

import kotlinx.coroutines.flow.FlowCollector
import repository.Result
import vm.FormState

class SubmitAnswersCollector(private val viewModel: FormRankViewModel,
                             private val state: FormState): FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        viewModel.setState(SubmitResultToState(value, state, viewModel))
    }
}
