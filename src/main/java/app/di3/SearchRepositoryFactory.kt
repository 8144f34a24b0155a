/*
 * Builds a SearchRepository for Koin, passing one dependency that the scope resolves from its
 * type.
 */
package app.di3

import com.alsaria.social.mvvm.model.repo.search.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SearchRepository {
        return SearchRepository(koin.get())
    }
}
