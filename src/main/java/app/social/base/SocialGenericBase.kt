/*
 * Gives paging sources keyed by U over items T the social API provider, auth headers, constants
 * and database as properties, each looked up in Koin on its first read and cached afterwards. The
 * synchronized lazy delegates resolve each dependency once, even when first reads happen
 * concurrently. No lookup runs at construction, so the Koin definitions only need to exist by
 * first access, where a missing one throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.social.base

import auth.headers.AppAuthHeaders
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.model.api.ApiProvider
import com.alsaria.social.mvvm.model.database.SocialDatabase
import org.koin.core.component.KoinScopeComponent
import paging.GenericKeyPagingSource

/**
 * [GenericKeyPagingSource] that exposes [apiManager], [authManager], [constants] and [database].
 */
abstract class SocialGenericBase<U : Any , T : Any> : GenericKeyPagingSource<U, T>()  {

    // Each dependency is resolved from this component's own scope if it has one, otherwise from the root scope.
    val apiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            // The scope is chosen at first read, through whatever getKoin() this class inherits,
            // since it does not override it.
            getKoin().scopeRegistry.rootScope
        }).get<ApiProvider>()
    }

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

    val database by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<SocialDatabase>()
    }
}
