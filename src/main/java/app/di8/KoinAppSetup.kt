package app.di8

import android.content.Context
import appconfig.AppConfigModule
import appcontext.AppContextResolver
import appmodules.AppModules
import datamodules.DataModules

class KoinAppSetup(private val context: Context) : (y00.b_2) -> Unit {
    override fun invoke(koinApp: y00.b_2) {
        koinApp.run {
            q00.e_2.a(this, context)
            // The config module is built from the context resolved on every invoke, not a fixed
            // AppContext.
            a(
                AppModules.appModule,
                DataModules.dataModule,
                DataModules.networkModule,
                AppConfigModule.create(AppContextResolver.resolve(context))
            )
        }
    }
}
