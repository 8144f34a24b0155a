/*
 * Creates a MediaRemoteDataSource with no arguments; as a factory, each lookup, including the
 * repository's common source, gets a new one.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.datasource.remote.MediaRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteSourceFactory : Function2<Scope, ParametersHolder, MediaRemoteDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MediaRemoteDataSource {
    return MediaRemoteDataSource()
  }
}
