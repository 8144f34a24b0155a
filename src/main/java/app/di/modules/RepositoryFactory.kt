/*
 * Supplies the Koin definition for DatingRepository, wiring in the Android context and three data
 * sources pulled from the current scope.
 */
package app.di.modules

import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.obtefen.desla.mvvm.model.datasource.remote.DatingRemoteDataSource
import com.obtefen.desla.mvvm.model.repo.DatingRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object RepositoryFactory {
    /**
     * Lookups run on each factory call, so a missing AuthRemoteDataSource or AuthLocalDataSource
     * definition fails only when the repository is first requested.
     */
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> DatingRepository = {
        DatingRepository(
            context = androidContext(),
            remote = get<DatingRemoteDataSource>(),
            authRemote = get<AuthRemoteDataSource>(),
            authLocal = get<AuthLocalDataSource>(),
        )
    }
}
