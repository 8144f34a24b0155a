/*
 * Assembles MegaphoneRepository from the Android context and two remote sources:
 * MediaRemoteDataSource as common and ChatRemoteDataSource as remote. Both sources are factories,
 * so each repository gets new ones. scope.androidContext() throws when Koin was started without an
 * Android context.
 */
package app.di2

import com.alsaria.megaphone.mvvm.model.datasource.remote.ChatRemoteDataSource
import com.alsaria.megaphone.mvvm.model.datasource.remote.MediaRemoteDataSource
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryModuleFactory : Function2<Scope, ParametersHolder, MegaphoneRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MegaphoneRepository {
    return MegaphoneRepository(
      context = scope.androidContext(), common = scope.get<MediaRemoteDataSource>(),
      remote = scope.get<ChatRemoteDataSource>())
  }
}
