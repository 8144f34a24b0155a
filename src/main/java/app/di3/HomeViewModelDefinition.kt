/*
 * Koin definition creating a HomeViewModel with no injected dependencies; the scope and parameters
 * are ignored.
 */
package app.di3

import home.HomeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {

    override fun invoke(scope: Scope, obj: ParametersHolder): HomeViewModel {
        return HomeViewModel()
    }

}
