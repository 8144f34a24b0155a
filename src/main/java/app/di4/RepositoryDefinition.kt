/*
 * Koin definition building a ShopRepository from a remote data source and an auth local data
 * source taken from the scope.
 */
package app.di4

import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ParametersHolder, ShopRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopRepository {
        // If either type is unregistered, scope.get throws and no repository is built.
        return ShopRepository(
            remote = scope.get(ShopRemoteDataSource::class) as ShopRemoteDataSource,
            auth = scope.get(AuthLocalDataSource::class) as AuthLocalDataSource
        )
    }
}
