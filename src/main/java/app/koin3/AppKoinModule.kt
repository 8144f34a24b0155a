/*
 * Sets up a Koin application by registering the Android Context and loading four modules in a
 * single call. One of those modules is created at invocation time from an AppContext that is
 * derived from this app's package name.
 */
package app.koin3

import android.content.Context
import app.auth.di.appModule
import app.di4.AppModule
import app.di4.ShopModules
import di.AppModules
import config.AppContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext

/**
 * Koin initialization configuration.
 */
internal class AppKoinModule(
    private val context: Context,
    private val application: AppContext
) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        with(koinApplication) {
            // Android context of the Koin application
            androidContext(context)
        // This module is built anew on each invocation, from the package name of the registered
        // context.
        val appModuleUse = appModule(AppContext.fromPackageName(context.packageName))
            modules(
                AppModules.appModule,
                module(moduleDeclaration = AppModule.instance),
                ShopModules.shopModule,
                appModuleUse,
            )
        }
    }
}
