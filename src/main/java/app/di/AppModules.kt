/*
 * Koin module with one Retrofit instance, built from hiringMoshi and an OkHttpClient that Koin
 * resolves.
 */
package app.di

import com.torletia.base.mvvm.model.network.retrofit
import hiring.hiringMoshi
import org.koin.dsl.module
import okhttp3.OkHttpClient as ApiService
import retrofit2.Retrofit as AppPreferences

object AppModules {
    val appModule = module {
        single<AppPreferences> { retrofit(hiringMoshi(), get<ApiService>()) }
    }
}
