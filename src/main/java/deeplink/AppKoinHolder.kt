/*
 * Pairs an Android context with an analytics store injected by Koin and an app config read from
 * that context.
 */
package deeplink

import android.content.Context
import app.analytics.AnalyticCenter2
import config.AppContext
import app.extension.getAppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppKoinHolder(val context: Context) : KoinComponent{
    val analyticsStore: AnalyticCenter2 by inject()
    /**
     * Read from the context on first access only, then reused.
     */
    val appConfig: AppContext by lazy { context.getAppConfig() }



}
