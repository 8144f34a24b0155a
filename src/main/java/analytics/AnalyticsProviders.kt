/*
 * Holds two Compose composition locals, one for the analytics center and one for the app context;
 * reading either where no value is provided throws IllegalStateException.
 */
package analytics

import androidx.compose.runtime.compositionLocalOf
import app.analytics.AnalyticCenter2
import config.AppContext

internal object AnalyticsProviders {

    val analyticCenter =
        compositionLocalOf<AnalyticCenter2> { throw IllegalStateException("analytic center is not defined") }

    val hostApp = compositionLocalOf<AppContext> { throw IllegalStateException("brightleaf app is not defined") }
}
