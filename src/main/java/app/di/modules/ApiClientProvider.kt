package app.di.modules

import com.obtefen.desla.mvvm.model.api.ApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// ApiServices
class ApiClientProvider : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Returns a fresh ApiServices on every call; scope and parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return ApiServices()
    }

    companion object {
        val instance = ApiClientProvider()
    }
}
