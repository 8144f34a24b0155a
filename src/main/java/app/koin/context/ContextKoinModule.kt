/*
 * Sets up a Koin application from an Android Context. It registers the context with Koin, then
 * loads three modules in one call. One of those modules is built at call time from the
 * configuration read off that same context.
 */
package app.koin.context

import android.content.Context
import app.di3.SocialModule
import app.di3.socialModule
import app.extension.getAppConfig
import di.AppModules
import org.koin.core.KoinApplication
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext

/**
 * Koin initialization configuration.
 */
internal class ContextKoinModule(private val context: Context) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        with(koinApplication) {
            // Android context of the Koin application
            androidContext(context)
            // The config is read before modules() because the SocialModule declaration needs it as
            // input.
            val appContext = context.getAppConfig()
            modules(
                AppModules.appModule,
                module(moduleDeclaration = SocialModule(appContext)),
                socialModule
            )
        }
    }
}
