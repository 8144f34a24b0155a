/*
 * Koin definition that assembles a MissionViewModel from three dependencies resolved out of the
 * calling scope, passing no caller parameters through.
 */
package app.di4

import app.koin2.RepositoryKoinAccessor
import app.koin2.RepositoryKoinLocator
import viewmodel.MissionViewModel
import com.alsaria.auth.model.repo.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MissionViewModelDefinition : Function2<Scope, ParametersHolder, MissionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MissionViewModel {
        // Each scope.get needs a registered type; a missing registration throws before the view
        // model is built.
        return MissionViewModel(
            auth = scope.get(AuthRepository::class) as AuthRepository,
            getMissionDataUseCase = scope.get(RepositoryKoinLocator::class) as RepositoryKoinLocator,
            completeMissionUseCase = scope.get(RepositoryKoinAccessor::class) as RepositoryKoinAccessor
        )
    }
}
