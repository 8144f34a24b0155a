/*
 * Creates a ChatRemoteDataSource with no arguments; as a factory, each MegaphoneRepository built
 * by RepositoryModuleFactory gets its own.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.datasource.remote.ChatRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteApiSourceFactory : Function2<Scope, ParametersHolder, ChatRemoteDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChatRemoteDataSource {
    return ChatRemoteDataSource()
  }
}
