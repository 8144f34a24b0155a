@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.social.base

import auth.headers.AppAuthHeaders
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.model.api.ApiProvider
import org.koin.core.component.KoinScopeComponent
import paging.BaseComponent

/**
 * [BaseComponent] that exposes [apiManager], [authManager] and [constants].
 */
abstract class SocialMinimalBase : BaseComponent() {
    // Each dependency is resolved from this component's own scope if it has one, otherwise from the root scope.
    val apiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            // SYNCHRONIZED: concurrent first reads resolve only once. A missing definition throws
            // on first read.
            getKoin().scopeRegistry.rootScope
        }).get<ApiProvider>()
    }

    /**
     * Follows the scope fallback, unlike ShopBaseComponent's global lookup.
     */
    val authManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<AppAuthHeaders>()
    }

    val constants by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<SocialConstants>()
    }
}
