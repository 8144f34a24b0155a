/*
 * Koin definition that builds a new ApiProvider on each invocation, reading neither the scope nor
 * any passed parameters.
 */
package app.di3

import com.alsaria.social.mvvm.model.api.ApiProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ApiServiceDefinition: Function2<Scope, ParametersHolder, ApiProvider> {

    override fun invoke(scope: Scope, obj: ParametersHolder): ApiProvider {
        return ApiProvider()
    }
}
