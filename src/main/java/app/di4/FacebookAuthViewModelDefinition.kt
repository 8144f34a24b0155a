/*
 * Koin definition returning a new FacebookAuthViewModel with no constructor arguments; the scope
 * and parameters passed in go unused.
 */
package app.di4

import auth.FacebookAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FacebookAuthViewModelDefinition : Function2<Scope, ParametersHolder, FacebookAuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FacebookAuthViewModel =
        FacebookAuthViewModel()
}
