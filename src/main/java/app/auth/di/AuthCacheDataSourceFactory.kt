/*
 * Koin definition that returns a new AuthRemoteDataSource, taking nothing from the scope or the
 * definition parameters.
 */
package app.auth.di

import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthCacheDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return AuthRemoteDataSource()
    }
}
