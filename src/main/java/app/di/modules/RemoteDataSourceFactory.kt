/*
 * Supplies a Koin definition lambda building a DatingRemoteDataSource without arguments;
 * RepositoryFactory's lambda receives it through get.
 */
package app.di.modules

import com.obtefen.desla.mvvm.model.datasource.remote.DatingRemoteDataSource
import org.koin.core.scope.Scope

internal object RemoteDataSourceFactory {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> DatingRemoteDataSource = {
        DatingRemoteDataSource()
    }
}
