/*
 * Creates a MegaphoneChatViewModel with no dependencies; as a factory, each lookup yields a new
 * view model.
 */
package app.di2

import megaphone3.MegaphoneChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory : Function2<Scope, ParametersHolder, MegaphoneChatViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneChatViewModel {
    return MegaphoneChatViewModel()
  }
}
