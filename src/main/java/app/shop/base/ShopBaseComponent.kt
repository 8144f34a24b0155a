@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.shop.base

import app.di4.KoinAppHolder
import auth.headers.AppAuthHeaders
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import paging.BaseComponent

/**
 * [BaseComponent] that exposes [apiManager], [authManager] and [constants],
 * taking its [Koin] from the app's KoinApplication.
 */
abstract class ShopBaseComponent : BaseComponent() {
    // Resolved from this component's own scope if it has one, otherwise from the root scope.
    val apiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<ShopApiHolder>()
    }

    // Auth headers always come from the global root scope.
    private val authScope = GlobalContext.get().scopeRegistry.rootScope
    /**
     * Unlike apiManager and constants, this ignores any component scope. authScope comes from
     * GlobalContext when the object is built, so building it before Koin starts throws.
     */
    val authManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        authScope.get<AppAuthHeaders>()
    }

    /**
     * Each lazy value is resolved once, on first read, and then kept for this instance.
     */
    val constants by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else {
            getKoin().scopeRegistry.rootScope
        }).get<ShopConstants>()
    }

    /**
     * apiManager and constants resolve through this Koin, which need not be the GlobalContext one.
     */
    override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}
