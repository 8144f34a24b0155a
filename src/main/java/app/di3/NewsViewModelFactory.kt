/*
 * Builds a NewsViewModel for Koin, passing one dependency that the scope resolves by its type.
 */
package app.di3

import newsfeed.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsViewModelFactory : (Scope, ParametersHolder) -> NewsViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): NewsViewModel {
        return NewsViewModel(koin.get())
    }
}
