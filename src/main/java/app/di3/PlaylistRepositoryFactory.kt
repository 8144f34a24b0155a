/*
 * Builds the PlaylistRepository from two instances resolved from the scope.
 */
package app.di3

import com.alsaria.social.mvvm.model.repo.playlist.PlaylistRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import postcache.PostBackupStore

object PlaylistRepositoryFactory : (Scope, ParametersHolder) -> PlaylistRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PlaylistRepository {
        // The explicit type arguments pick playlist.PlaylistRepository and PostBackupStore; each
        // must be registered before this runs.
        return PlaylistRepository(koin.get<playlist.PlaylistRepository>(), koin.get<PostBackupStore>())
    }
}
