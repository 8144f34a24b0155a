/*
 * Builds a SocialCalraBexViewModel for Koin, passing one constructor dependency resolved from the
 * scope by its type.
 */
package app.di3

import cp.SocialCalraBexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelFactory : (Scope, ParametersHolder) -> SocialCalraBexViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SocialCalraBexViewModel {
        return SocialCalraBexViewModel(koin.get())
    }
}
