/*
 * Supplies a SearchViewModel to Koin, built with no dependencies; both of its arguments go unused.
 */
package app.di3

import app.viewmodel.coroutine.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SearchViewModel {
        return SearchViewModel()
    }
}
