/*
 * Builds the NewsRepository by combining two instances resolved from the scope.
 */
package app.di3

import com.alsaria.social.mvvm.model.repo.news.NewsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import postcache.PostBackupStore

object NewsRepositoryFactory : (Scope, ParametersHolder) -> NewsRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): NewsRepository {
        // Both the app.news.NewsRepository and the PostBackupStore must already be registered, or
        // this call fails.
        return NewsRepository(koin.get<app.news.NewsRepository>(), koin.get<PostBackupStore>())
    }
}
