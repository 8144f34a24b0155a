/*
 * Builds the Retrofit instance from the social Moshi and one dependency resolved from the scope.
 */
package app.di3

import com.torletia.base.mvvm.model.network.retrofit
import com.alsaria.social.mvvm.model.data.network.socialMoshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitFactory : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(koin: Scope, parameters: ParametersHolder): Retrofit {
        // The second argument's type comes from the signature of retrofit, so that type must be
        // registered in Koin.
        return retrofit(socialMoshi(), koin.get())
    }
}
