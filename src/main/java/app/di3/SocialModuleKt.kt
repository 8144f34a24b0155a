/*
 * Registers only Retrofit, as a single instance built by RetrofitFactory.
 */
package app.di3

import org.koin.dsl.module
import retrofit2.Retrofit

val socialModule = module {
    single<Retrofit>(definition = RetrofitFactory)
}
