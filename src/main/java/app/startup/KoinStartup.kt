package app.startup

import ad.di.AdModule
import android.content.Context
import appconfig.AppConfigModule
import appmodules.AppModules
import apptype.AppContext
import app.di2.CoreModule
import datamodules.DataModules
import app.di.modules.ServiceModuleDefinition
import app.di6.DeepLinkModule
import featuremodules.FeatureModules
import flavor.AppFlavor
import app.di2.AppModuleBlock
import servicemodules.ServiceModules
import shop.ShopModule
import app.di3.SocialModule

class KoinStartup(private val context: Context) : (y00.b_2) -> Unit {
    override fun invoke(koinApp: y00.b_2) {
        koinApp.run {
            q00.e_2.a(this, context)
            // Every later entry is built for Nstation (AppContext or AppFlavor), so switching the
            // app context means changing each of them together.
            a(
                AppModules.appModule,
                ServiceModules.serviceModule,
                FeatureModules.featureModule
            )

            a(
                AppConfigModule.create(AppContext.Nstation),
                k10.b_2.a(SocialModule(AppContext.Nstation)),
                DataModules.dataModule,
                k10.b_2.a(ServiceModuleDefinition(AppFlavor.Nstation)),
                k10.b_2.a(AppModuleBlock(AppContext.Nstation)),
                k10.b_2.a(ShopModule.INSTANCE),
                k10.b_2.a(DeepLinkModule(AppContext.Nstation)),
                k10.b_2.a(AdModule(AppContext.Nstation)),
                k10.b_2.a(CoreModule.INSTANCE)
            )
        }
    }
}
