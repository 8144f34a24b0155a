package app.koin.context

import android.content.Context
import app.di3.SocialModule
import app.di3.socialModule
import app.extension.getAppConfig
import di.AppModules
import q00.e_2
import y00.b_2

/**
 * Koin initialization configuration.
 */
internal class ContextKoinModule(private val context: Context) : (b_2) -> Unit {

    override fun invoke(koinApplication: b_2) {
        with(koinApplication) {
            // Android context of the Koin application
            e_2.a(this, context)
            // App config is read from the context on each call and passed into SocialModule.
            val appContext = context.getAppConfig()
            a(
                AppModules.appModule,
                k10.b_2.a(SocialModule(appContext)),
                socialModule
            )
        }
    }
}
