/*
 * When invoked with a Koin application, binds the Android context and then registers modules
 * through two modules calls on that same application. The second list ties every context-dependent
 * module to AppContext.Nstation or AppFlavor.Nstation, and wraps declaration blocks with
 * module(moduleDeclaration = ...) where no ready-made module value is used.
 */
package app.startup

import ad.di.AdModule
import android.content.Context
import app.auth.di.appModule as appConfigModule
import app.di7.AppModules
import config.AppContext
import app.di2.coreModule
import app.di.modules.dataModule
import app.di.modules.serviceModuleDefinition
import app.di6.DeepLinkModule
import app.di.AppModule as FeatureModules
import flavor.AppFlavor
import app.di2.AppModuleBlock
import di.AppModules as ServiceModules
import app.di4.AppModule as ShopModule
import app.di3.SocialModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

class KoinStartup(private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        koinApp.run {
            androidContext(context)
            modules(
                AppModules.modules,
                ServiceModules.appModule,
                FeatureModules.hiringModule
            )

            // Each module(moduleDeclaration = ...) call runs its block at once to build a module,
            // before this list is handed to modules.
            modules(
                appConfigModule(AppContext.Nstation),
                module(moduleDeclaration = SocialModule(AppContext.Nstation)),
                dataModule,
                serviceModuleDefinition(AppFlavor.Nstation),
                module(moduleDeclaration = AppModuleBlock(AppContext.Nstation)),
                module(moduleDeclaration = ShopModule.instance),
                module(moduleDeclaration = DeepLinkModule(AppContext.Nstation)),
                module(moduleDeclaration = AdModule(AppContext.Nstation)),
                coreModule
            )
        }
    }
}
