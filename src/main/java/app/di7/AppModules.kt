/*
 * Declares the app's one Koin module: each single is built once per Koin container, on first
 * request, and then shared, while each factory builds a new object every time it is resolved. Koin
 * resolves definitions lazily, so the order of declarations here does not set the order in which
 * objects are built.
 */
package app.di7

import app.analytics.AnalyticCenter
import app.analytics.AnalyticCenter2
import mainnav.MainViewModel
import startup.AppStartupService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import push.PushTokenRepository
import org.koin.dsl.bind
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    @JvmField
    val modules: Module = module {
        single(definition = GaleConstantsProvider.instance)
        single(definition = GaleRealmProvider.instance)
        single(definition = RemoteConfigFetcherProvider.instance)
        single(definition = GaleHttpClientProvider.instance)
        single(definition = GaleRetrofitProvider.instance)
        single(definition = GaleApiProvider.instance)
        single(definition = ContextStoreProvider.instance)
        // These binding objects are function types themselves, so they are passed directly instead
        // of through an instance property.
        single(definition = ContextBinding)
        single(definition = RepositoryBinding)
        // The app's analytics service; AppInitializer asks for it as AnalyticCenter.
        single { AnalyticCenter2(androidApplication()) } bind AnalyticCenter::class
        single { AppStartupService() }
        // FcmService's token upload and the app's own push worker.
        single { PushTokenRepository(androidContext()) }
        // From here down, factories create a fresh object for each injection, so callers never
        // share view-model or rate state.
        factory(definition = GaleViewModelProviderA.instance)
        factory(definition = GaleViewModelProviderB.instance)
        factory(definition = GaleViewModelProviderE.instance)
        factory(definition = GaleRateViewModelFactory.instance)
        factory(definition = GaleRateViewModelProvider.instance)
        factory(definition = GaleRateStoreProvider.instance)
        factory(definition = GaleRateLocalSourceProvider.instance)
        factory(definition = GaleRateRepoProvider.instance)
        factory { MainViewModel() }
    }
}
