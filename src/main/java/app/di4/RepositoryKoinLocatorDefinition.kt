/*
 * Koin definition wrapping the scope's ShopRepository in a RepositoryKoinLocator, which
 * MissionViewModelDefinition resolves as its getMissionDataUseCase argument.
 */
package app.di4

import app.koin2.RepositoryKoinLocator
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryKoinLocatorDefinition : Function2<Scope, ParametersHolder, RepositoryKoinLocator> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryKoinLocator {
        return RepositoryKoinLocator(repo = scope.get(ShopRepository::class) as ShopRepository)
    }
}
