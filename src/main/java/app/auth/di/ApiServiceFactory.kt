/*
 * Koin definition that builds an ApiServices with no dependencies; the scope and parameters go
 * unused.
 */
package app.auth.di

import com.alsaria.auth.model.api.ApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return ApiServices()
    }
}
