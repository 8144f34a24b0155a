/*
 * Koin definition that builds an ApiServices with no dependencies; Lambda(2) declares the arity of
 * the two-argument invoke, and the scope and parameters are ignored.
 */
package app.di.modules

import com.obtefen.desla.mvvm.model.api.ApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// ApiServices
class ApiClientProvider : Lambda<ApiServices>(2), Function2<Scope, ParametersHolder, ApiServices> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiServices {
        return ApiServices()
    }

    companion object {
        val instance = ApiClientProvider()
    }
}
