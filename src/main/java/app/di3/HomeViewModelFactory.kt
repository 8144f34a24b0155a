/*
 * Supplies a HomeViewModel to Koin, built with no dependencies; the scope and parameters go
 * unused.
 */
package app.di3

import app.viewmodel.coroutine.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelFactory : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel()
    }
}
