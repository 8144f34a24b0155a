package com.alsaria.hiring.initializer

import android.content.Context
import androidx.startup.Initializer
import app.analytics.AnalyticCenter2
import app.di.AppModule
import app.di.AppModules
import app.extension.isDebuggable
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.torletia.base.mvvm.model.network.httpClient
import di.KoinAppHolder as KoinHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class HiringKoinInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val koinApp = koinApplication {
            androidContext(context)
            // The hiring graph and its own Retrofit (hiring Moshi). The app-wide services the
            // hiring view models inject are taken from the global context when first asked for,
            // which KoinInitializer starts right after this initializer.
            modules(
                AppModule.hiringModule,
                AppModules.appModule,
                module {
                    single { httpClient(androidContext(), androidContext().isDebuggable()) }
                    single<AuthRepositoryApi> { GlobalContext.get().get() }
                    single<AnalyticCenter2> { GlobalContext.get().get() }
                }
            )
        }
        // koinApplication is not started globally, so KoinHolder must hold it before any client
        // resolves from it.
        KoinHolder.koinApp = koinApp
        return koinApp.koin
    }
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
