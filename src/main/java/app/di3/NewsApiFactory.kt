/*
 * Creates a playlist.PlaylistRepository with no dependencies as a Koin definition;
 * PlaylistRepositoryFactory later resolves this type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsApiFactory : (Scope, ParametersHolder) -> playlist.PlaylistRepository {
    override fun invoke(koin: Scope, parameters: ParametersHolder): playlist.PlaylistRepository {
        return playlist.PlaylistRepository()
    }
}
