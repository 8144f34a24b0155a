package app.koin3

import android.content.Context
import app.auth.di.appModule
import app.di4.AppModule
import app.di4.ShopModules
import di.AppModules
import q00.e_2
import rl.AppContext
import y00.b_2

/**
 * Koin initialization configuration.
 */
internal class AppKoinModule(
    private val context: Context,
    private val application: AppContext
) : (b_2) -> Unit {

    /**
     * Applied to the Koin application as a function; the context call comes first, then the four
     * modules are passed in one call.
     */
    override fun invoke(koinApplication: b_2) {
        with(koinApplication) {
            // Android context of the Koin application
            e_2.a(this, context)
        // Built on each call from the running app's package name.
        val appModuleUse = appModule(AppContext.fromPackageName(context.packageName))
            a(
                AppModules.appModule,
                k10.b_2.a(AppModule.instance),
                ShopModules.shopModule,
                appModuleUse,
            )
        }
    }
}
