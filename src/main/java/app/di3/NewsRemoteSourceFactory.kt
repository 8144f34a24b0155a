/*
 * Creates an app.news.NewsRepository with no dependencies as a Koin definition;
 * NewsRepositoryFactory later resolves this type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsRemoteSourceFactory : (Scope, ParametersHolder) -> app.news.NewsRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): app.news.NewsRepository {
        return app.news.NewsRepository()
    }
}
