/*
 * Provides a static composition local for the hiring analytics center; reading it where none is
 * provided throws.
 */
package hiring2

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.AnalyticCenter2

object HiringProviders {
    val hiringAnalyticsCenter =
        staticCompositionLocalOf<AnalyticCenter2> { throw IllegalStateException("hiring analytics center is not defined") }
}
