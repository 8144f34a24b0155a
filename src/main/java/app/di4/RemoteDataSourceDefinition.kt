/*
 * Koin definition producing a ShopRemoteDataSource with no constructor arguments;
 * RepositoryDefinition resolves it from the scope as its remote source.
 */
package app.di4

import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteDataSourceDefinition : Function2<Scope, ParametersHolder, ShopRemoteDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopRemoteDataSource =
        ShopRemoteDataSource()
}
