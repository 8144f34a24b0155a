/*
 * Creates a SearchHistoryDataSource with no dependencies as a Koin definition function, so neither
 * the scope nor the parameters are read.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.local.search.SearchHistoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalSearchSourceFactory : (Scope, ParametersHolder) -> SearchHistoryDataSource {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SearchHistoryDataSource {
        return SearchHistoryDataSource()
    }
}
