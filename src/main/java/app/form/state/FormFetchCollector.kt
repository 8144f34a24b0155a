/*
 * Receives each fetch result from the form flow and passes the view model a reducer built from it,
 * which setState then applies to the current state.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class FormFetchCollector(private val viewModel: FormRankViewModel) : FlowCollector<Result<MpForm>> {
    override suspend fun emit(value: Result<MpForm>) {
        viewModel.setState(FormResultToState(value))
    }
}
