/*
 * Keeps an AppContext from construction and combines it with scope-resolved dependencies into a
 * PostRepository.
 */
package app.di3

import com.alsaria.social.mvvm.model.repo.post.PostRepository
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PostRepositoryFactory(private val repository: AppContext) : (Scope, ParametersHolder) -> PostRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PostRepository {
        // The three get calls resolve, in order, the types of the second, third and fourth
        // constructor parameters.
        return PostRepository(repository, koin.get(), koin.get(), koin.get())
    }
}
