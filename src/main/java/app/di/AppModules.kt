package app.di

import com.torletia.base.mvvm.model.network.retrofit
import hiring.hiringMoshi
import injection.module
import network.ApiService
import preferences.AppPreferences

object AppModules {
    val appModule = module {
        // One shared AppPreferences, built from the ApiService that this container resolves.
        single<AppPreferences> { retrofit(hiringMoshi(), get<ApiService>()) }
    }
}
