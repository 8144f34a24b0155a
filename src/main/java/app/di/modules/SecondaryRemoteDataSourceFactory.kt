/*
 * Supplies a Koin definition lambda creating a ChatRemoteDataSource with no constructor arguments
 * each time Koin runs it.
 */
package app.di.modules

import com.obtefen.desla.mvvm.model.datasource.remote.ChatRemoteDataSource
import org.koin.core.scope.Scope

internal object SecondaryRemoteDataSourceFactory {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> ChatRemoteDataSource = {
        ChatRemoteDataSource()
    }
}
