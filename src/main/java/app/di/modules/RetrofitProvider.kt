/*
 * Supplies the Koin definition for Retrofit, passing the Moshi instance from deslaMoshi plus one
 * dependency resolved from the scope by type.
 */
package app.di.modules

import com.torletia.base.mvvm.model.network.retrofit
import com.obtefen.desla.mvvm.model.network.deslaMoshi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitProvider {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> Retrofit = {
        retrofit(
            deslaMoshi(),
            get()
        )
    }
}
