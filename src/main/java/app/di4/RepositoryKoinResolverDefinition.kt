/*
 * Koin definition wrapping the scope's ShopRepository in a RepositoryKoinResolver, which
 * ParamViewModelDefinition resolves as its getRewardHistoryUseCase argument.
 */
package app.di4

import app.koin2.RepositoryKoinResolver
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryKoinResolverDefinition : Function2<Scope, ParametersHolder, RepositoryKoinResolver> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryKoinResolver {
        return RepositoryKoinResolver(repo = scope.get(ShopRepository::class) as ShopRepository)
    }
}
