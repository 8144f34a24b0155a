package app.di4

import retrofit2.Retrofit
import org.koin.core.module.Module
import org.koin.dsl.module

object ShopModules {
    @Suppress("unused")
    val shopModule: Module = module {
        // Retrofit is registered as a singleton in the root scope
        // single() indexes the factory, and prepares it for creation at start only when the flag is true.
        single(definition = RetrofitDefinition)
    }
}
