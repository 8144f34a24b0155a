/*
 * Builds the app's Koin bindings as an extension lambda on Module rather than as a ready Module.
 * Nothing is registered until that lambda is invoked with a Module receiver.
 */
package app.di4

import org.koin.core.module.Module

/**
 * Koin builds a single binding once, on first request unless set to start eagerly, and reuses it
 * for that container's lifetime. A factory binding gives a new object on every lookup, so view
 * models never share state between requests.
 */
object AppModule {
    // Shared instances are registered as singletons, everything else as factories.
    val instance: Module.() -> Unit = {
        single(definition = ApiServiceDefinition)

        single(definition = ShopConstantsDefinition)

        factory(definition = FacebookAuthViewModelDefinition)

        factory(definition = PointsViewModelDefinition)

        factory(definition = ShopViewModelDefinition)

        factory(definition = GiftViewModelDefinition)

        factory(definition = GiftFilterViewModelDefinition)

        factory(definition = GiftDetailViewModelDefinition)

        factory(definition = ReceiptInfoViewModelDefinition)

        factory(definition = OrderViewModelDefinition)

        factory(definition = HomeViewModelDefinition)

        factory(definition = ParamViewModelDefinition)

        factory(definition = ParamListViewModelDefinition)

        factory(definition = MissionViewModelDefinition)

        factory(definition = RepositoryKoinResolverDefinition)

        factory(definition = RepositoryKoinLocatorDefinition)

        factory(definition = RepositoryKoinAccessorDefinition)

        factory(definition = RemoteDataSourceDefinition)

        factory(definition = RepositoryDefinition)
    }
}
