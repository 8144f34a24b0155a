/*
 * Configures a Koin application when invoked: binds the given Android context, then loads the
 * core, feature and config modules, building the config module from the app config read from that
 * same context.
 */
package app.koin

import android.content.Context
import config.configModule
import core.coreModule
import feature.featureDeclaration
import feature.featureModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import app.extension.getAppConfig

class KoinSetup(private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(context)
        // featureDeclaration is wrapped into a module here, while featureModule is passed as it
        // is.
        koinApplication.modules(
            coreModule,
            module(moduleDeclaration = featureDeclaration),
            featureModule,
            configModule(context.getAppConfig()),
        )
    }
}
