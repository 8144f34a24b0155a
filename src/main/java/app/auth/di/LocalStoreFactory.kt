/*
 * Koin definition that returns a new FeatureFlags with no dependencies and unused parameters.
 */
package app.auth.di

import app.feature.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return FeatureFlags()
    }
}
