package hiring2

import locals.LocalFactory

object HiringProviders {
    /**
     * The default throws IllegalStateException, so a value must be provided before use.
     */
    val hiringAnalyticsCenter =
        LocalFactory.create { throw IllegalStateException("hiring analytics center is not defined") }
}
