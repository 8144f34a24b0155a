@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.social.base

import com.alsaria.social.mvvm.model.database.SocialDatabase
import org.koin.core.component.KoinScopeComponent
import paging.BaseComponent

/**
 * [BaseComponent] that exposes the [SocialDatabase].
 */
abstract class SocialDatabaseBase : BaseComponent() {

    // Resolved from this component's own scope if it has one, otherwise from the root scope.
    val database by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            // Resolution waits until first read, so a missing SocialDatabase definition throws
            // there, not at construction.
            getKoin().scopeRegistry.rootScope
        }).get<SocialDatabase>()
    }
}
