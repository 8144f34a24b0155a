/*
 * Koin definition that returns a new AuthLocalDataSource without resolving anything from the scope
 * or reading its parameters.
 */
package app.auth.di

import com.alsaria.auth.model.datasource.AuthLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthDataSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return AuthLocalDataSource()
    }
}
