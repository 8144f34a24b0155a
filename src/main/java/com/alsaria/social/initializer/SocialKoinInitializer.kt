/*
 * Builds a Koin application at app startup through AndroidX Startup with no initializer
 * dependencies, and stores it in KoinHolder.
 */
package com.alsaria.social.initializer

import android.content.Context
import androidx.startup.Initializer
import app.di3.KoinHolder
import app.koin.context.ContextKoinModule
import org.koin.dsl.koinApplication

internal class SocialKoinInitializer : Initializer<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): Any {
        // The application is kept in the module's own holder
        val koinApplication = koinApplication(ContextKoinModule(context))
        KoinHolder.koinApp = koinApplication
        // AndroidX Startup caches this returned Koin instance as the initializer's result.
        return koinApplication.koin
    }
}
