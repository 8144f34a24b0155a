package app.social.base

import com.alsaria.social.mvvm.model.database.SocialDatabase
import org.koin.core.component.KoinScopeComponent
import paging.BasePagingSource

/**
 * [BasePagingSource] that exposes the [SocialDatabase].
 */
abstract class SocialDatabaseBase : BasePagingSource() {

    // Resolved from this component's own scope if it has one, otherwise from the root scope.
    val database by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            // Resolution waits until first read, so a missing SocialDatabase definition throws
            // there, not at construction.
            getKoin().scopeRegistry.rootScope
        }).get<SocialDatabase>()
    }
}
