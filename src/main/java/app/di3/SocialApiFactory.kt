/*
 * Creates a PostBackupStore with no dependencies; the News and Playlist repository factories
 * resolve this type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import postcache.PostBackupStore

object SocialApiFactory : (Scope, ParametersHolder) -> PostBackupStore {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PostBackupStore {
        return PostBackupStore()
    }
}
