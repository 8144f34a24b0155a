/*
 * Supplies a DebateViewModel as a Koin definition function; it builds the view model with no
 * dependencies and ignores both arguments.
 */
package app.di3

import app.viewmodel.coroutine.DebateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthViewModelFactory : (Scope, ParametersHolder) -> DebateViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): DebateViewModel {
        return DebateViewModel()
    }
}
