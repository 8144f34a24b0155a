/*
 * Assembles a FormRankViewModel from three scope lookups: the fetch use case, the send use case,
 * and a ChatDataSource passed as sentFlowBusEventUseCase. All three are factories, so every view
 * model gets new dependencies.
 */
package app.di2

import app.form.state.FormRankViewModel
import megaphone.ChatDataSource
import megaphone.MegaphoneFetchUseCase
import megaphone.MegaphoneSendUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatViewModelFactory : Function2<Scope, ParametersHolder, FormRankViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FormRankViewModel {
    return FormRankViewModel(
      getFormUseCase = scope.get<MegaphoneFetchUseCase>(),
      postFormUseCase = scope.get<MegaphoneSendUseCase>(),
      sentFlowBusEventUseCase = scope.get<ChatDataSource>()
    )
  }
}
