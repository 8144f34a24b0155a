/*
 * Koin definition that creates a new RateApiProvider with no dependencies on each invocation. The
 * scope and parameters go unused.
 */
package app.di7

import com.obtefen.gale.mvvm.model.api.RateApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// RateApiProvider
class GaleApiProvider : Lambda<RateApiProvider>(2), Function2<Scope, ParametersHolder, RateApiProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateApiProvider {
        return RateApiProvider()
    }

    companion object {
        val instance = GaleApiProvider()
    }
}
