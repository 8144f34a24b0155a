package app.di.modules

import com.obtefen.desla.mvvm.model.api.ApiServices
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// ApiServices
class ApiClientProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Returns a fresh ApiServices on every call; scope and parameters are not read.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return ApiServices()
    }

    companion object {
        val instance = ApiClientProvider()
    }
}
