@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.social.base

import app.analytics.AnalyticCenter2
import org.koin.core.component.KoinScopeComponent
import paging.BaseRepository

/**
 * BaseRepository exposing analyticCenter, resolved on first read and then cached.
 */
abstract class SocialAnalyticBase : BaseRepository() {
    // Resolved from this component's own scope if it has one, otherwise from the root scope.
    val analyticCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<AnalyticCenter2>()
    }
}
