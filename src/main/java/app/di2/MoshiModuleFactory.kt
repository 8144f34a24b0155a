/*
 * Builds the shared Retrofit from the megaphone Moshi setup and a second argument resolved from
 * the scope by the type that retrofit expects.
 */
package app.di2

import com.torletia.base.mvvm.model.network.retrofit
import com.alsaria.megaphone.network.mpMoshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MoshiModuleFactory : Function2<Scope, ParametersHolder, Retrofit> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
    return retrofit(mpMoshi(), scope.get())
  }
}
