/*
 * Koin definition wrapping the scope's ShopRepository in a RepositoryKoinAccessor, which
 * MissionViewModelDefinition resolves as its completeMissionUseCase argument.
 */
package app.di4

import app.koin2.RepositoryKoinAccessor
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryKoinAccessorDefinition : Function2<Scope, ParametersHolder, RepositoryKoinAccessor> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryKoinAccessor {
        return RepositoryKoinAccessor(repo = scope.get(ShopRepository::class) as ShopRepository)
    }
}
