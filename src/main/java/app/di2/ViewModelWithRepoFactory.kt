/*
 * Builds a MegaphoneCommonViewModel around a MegaphoneRepository from the scope; the repository is
 * a factory, so this view model gets its own instance.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import megaphone3.MegaphoneCommonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWithRepoFactory : Function2<Scope, ParametersHolder, MegaphoneCommonViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneCommonViewModel {
    return MegaphoneCommonViewModel(scope.get<MegaphoneRepository>())
  }
}
