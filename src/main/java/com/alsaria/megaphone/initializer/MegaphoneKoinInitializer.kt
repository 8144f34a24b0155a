package com.alsaria.megaphone.initializer

import android.content.Context
import androidx.startup.Initializer
import di.KoinHolder
import config.AppContext
import app.di5.KoinAppInitializer
import org.koin.core.Koin
import org.koin.dsl.koinApplication

class MegaphoneKoinInitializer : Initializer<Koin> {
    // Builds an isolated Koin application and keeps it in KoinHolder for the module's components.
    override fun create(context: Context): Koin {
        // koinApplication does not register with the global Koin context. Lookups reach it only
        // through KoinHolder.
        koinApplication(KoinAppInitializer(context, AppContext.fromPackageName(context.packageName))).apply {
            // This must be set before create returns, because MegaphoneApis resolves its Retrofit
            // through KoinHolder.koinApp.
            KoinHolder.koinApp = this
            return koin
        }
    }

    /**
     * There are no prerequisite initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
