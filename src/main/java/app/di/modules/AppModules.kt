/*
 * Declares two Koin modules, each entry handing Koin a definition lambda held in a provider
 * object. Singles are built once per container, factories anew on every request, and viewModel
 * entries once per lifecycle owner. Load both modules, since some definitions resolve types
 * registered elsewhere.
 */
package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// ------------------ Network ------------------
val networkModule = module {
    single(definition = RetrofitProvider.instance)
}

// ------------------ Data Module ------------------
val dataModule = module {

    single(definition = ApiClientProvider.instance)

    single(definition = DeslaConstantsProvider.instance)

    single(definition = SessionManagerProvider.instance)

    // Six factories in a row: every get runs the provider lambda again, so callers never share
    // these instances.
    factory(definition = DeslaViewModelProviderA.instance)

    factory(definition = DeslaViewModelProviderB.instance)

    factory(definition = DeslaViewModelProviderC.instance)

    factory(definition = DeslaViewModelProviderD.instance)

    factory(definition = DeslaViewModelProviderE.instance)

    factory(definition = DeslaViewModelProviderF.instance)

    // These four use the viewModel DSL, so a lifecycle owner keeps one instance across
    // configuration changes.
    viewModel(definition = StateViewModelDefinition.instance)

    viewModel(definition = SessionViewModelDefinition.instance)

    viewModel(definition = ProfileViewModelDefinition.instance)

    viewModel(definition = ThemeViewModelDefinition.instance)

    factory(definition = RemoteDataSourceFactory.instance)

    factory(definition = RepositoryFactory.instance)

    factory(definition = SecondaryRemoteDataSourceFactory.instance)

    factory(definition = DeslaRemoteRepoProvider.instance)

    single(definition = ContextServiceProvider.instance)

    factory(definition = DeslaRemoteSourceProvider.instance)

    factory(definition = DeslaRepoProvider.instance)

}
