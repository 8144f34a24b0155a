/*
 * Koin definition that injects the SearchRepository resolved by type from the scope into a new
 * SearchViewModel, ignoring passed parameters.
 */
package app.di3

import app.search.viewmodel.SearchViewModel
import com.alsaria.social.mvvm.model.repo.search.SearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SearchViewModelDefinition: Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(scope: Scope, obj: ParametersHolder): SearchViewModel {
        return SearchViewModel(scope.get(SearchRepository::class))
    }

}
