/*
 * Registers the app's Koin definitions in one module. Singles are created on first lookup and then
 * reused, while factories are built anew on every lookup. Koin resolves dependencies at lookup
 * time, so the order of registration does not matter.
 */
package app.di2

import config.AppContext
import org.koin.core.module.Module

internal class AppModuleBlock(
  private val appContext: AppContext,
) : Function1<Module, Unit> {
  override fun invoke(module: Module) {

    module.single(definition = ApiServiceFactory)

    module.single(definition = ConstantsFactory(appContext))

    module.factory(definition = ViewModelFactory)

    module.factory(definition = ViewModelWithRepoFactory)

    module.factory(definition = ChatViewModelFactory)

    module.factory(definition = RemoteSourceFactory)

    module.factory(definition = RemoteApiSourceFactory)

    // As a factory, MegaphoneRepository is rebuilt for each use case and view model that asks for
    // it, so none of them share one.
    module.factory(definition = RepositoryModuleFactory)

    module.factory(definition = ChatRepositoryFactory)

    module.factory(definition = RepositoryFactory)

    module.factory(definition = ChatFactory)

    module.single(definition = ContextServiceFactory)
    return
  }
}
