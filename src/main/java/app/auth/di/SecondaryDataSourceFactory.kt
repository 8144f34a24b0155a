/*
 * Koin definition that returns a new CharacterRemoteDataSource; nothing is resolved from the scope
 * and the parameters are ignored.
 */
package app.auth.di

import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondaryDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return CharacterRemoteDataSource()
    }
}
