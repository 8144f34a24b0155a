/*
 * Builds a PlaylistViewModel for Koin, passing one constructor dependency resolved from the scope
 * by its type.
 */
package app.di3

import app.viewmodel.coroutine.PlaylistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlaylistViewModelFactory : (Scope, ParametersHolder) -> PlaylistViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PlaylistViewModel {
        return PlaylistViewModel(koin.get())
    }
}
