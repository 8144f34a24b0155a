package app.megaphone

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.AnalyticCenter2

/**
 * Holds [analyticCenter]; its default fails until an analytic center is provided.
 */
object AnalyticCenterHolder {
    /**
     * staticCompositionLocalOf: reading this with no provider above throws, so an analytic center
     * must be provided first.
     */
    val analyticCenter: ProvidableCompositionLocal<AnalyticCenter2> = staticCompositionLocalOf({
        error("megaphone analyticCenter is not defined")
    })
}
