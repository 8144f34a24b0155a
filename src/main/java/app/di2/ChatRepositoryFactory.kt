/*
 * Builds a MegaphoneFetchUseCase around a MegaphoneRepository resolved from the scope; the
 * repository is a factory, so each use case receives its own.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import megaphone.MegaphoneFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatRepositoryFactory : Function2<Scope, ParametersHolder, MegaphoneFetchUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneFetchUseCase {
    return MegaphoneFetchUseCase(scope.get<MegaphoneRepository>())
  }
}
