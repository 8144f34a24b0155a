/*
 * Sets up a Koin application: it binds the Android context, then registers the shared app module,
 * a module built from the given app context, and the core module.
 */
package app.di5

import android.content.Context
import config.AppContext
import app.di2.AppModuleBlock
import app.di2.coreModule
import di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

class KoinAppInitializer(val context: Context, val app: AppContext) : (KoinApplication) -> Unit {
    override fun invoke(receiver: KoinApplication) {
        receiver.androidContext(context)
        // Modules are listed in this order, so a later module's definitions may override earlier
        // ones of the same type.
        receiver.modules(AppModules.appModule, module(moduleDeclaration = AppModuleBlock(app)), coreModule)
    }
}
