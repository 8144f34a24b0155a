package analytics

import locals.LocalFactory

internal object AnalyticsProviders {

    /**
     * Both defaults throw IllegalStateException, so a value must be provided before use.
     */
    val analyticCenter =
        LocalFactory.create { throw IllegalStateException("analytic center is not defined") }

    val hostApp = LocalFactory.create { throw IllegalStateException("brightleaf app is not defined") }
}
