/*
 * Creates MegaphoneApis with no arguments, ignoring scope and parameters; it is registered as a
 * single, so Koin reuses one instance.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.api.MegaphoneApis
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceFactory : Function2<Scope, ParametersHolder, MegaphoneApis> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneApis {
    return MegaphoneApis()
  }
}
