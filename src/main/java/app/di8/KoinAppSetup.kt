/*
 * When invoked with a Koin application, binds the given Android context and then registers the
 * shared module list, the data and network modules, and a config module built from the context's
 * app config.
 */
package app.di8

import android.content.Context
import app.auth.di.appModule as appConfigModule
import app.extension.getAppConfig
import app.di7.AppModules
import app.di.modules.dataModule
import app.di.modules.networkModule
import org.koin.core.KoinApplication
import org.koin.android.ext.koin.androidContext

class KoinAppSetup(private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        koinApp.run {
            androidContext(context)
            modules(
                AppModules.modules,
                dataModule,
                networkModule,
                appConfigModule(context.getAppConfig())
            )
        }
    }
}
