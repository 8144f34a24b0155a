/*
 * Builds a PostViewModel for Koin, passing one dependency that the scope resolves from its type.
 */
package app.di3

import app.viewmodel.coroutine.PostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PostViewModelFactory : (Scope, ParametersHolder) -> PostViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PostViewModel {
        return PostViewModel(koin.get())
    }
}
