/*
 * Wraps a MegaphoneRepository resolved from the scope in a MegaphoneSendUseCase; the repository is
 * a factory, so this use case never shares it with the fetch use case.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import megaphone.MegaphoneSendUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : Function2<Scope, ParametersHolder, MegaphoneSendUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneSendUseCase {
    return MegaphoneSendUseCase(scope.get<MegaphoneRepository>())
  }
}
