/*
 * An androidx.startup initializer that builds the Koin container from the package's AppContext and
 * stores it in KoinAppHolder, where ShopApiHolder later finds it. It returns that Koin and depends
 * on no other initializer.
 */
package com.alsaria.shop.initializer

import android.content.Context
import androidx.startup.Initializer
import config.AppContext
import app.di4.KoinAppHolder
import app.koin3.AppKoinModule
import org.koin.core.Koin
import org.koin.dsl.koinApplication

class ShopKoinInitializer : Initializer<Koin> {

    override fun create(context: Context): Koin {
        val appContext = AppContext.fromPackageName(context.packageName)
        val koinApplication = koinApplication(AppKoinModule(context, appContext))

        KoinAppHolder.koinApp = koinApplication

        return koinApplication.koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
